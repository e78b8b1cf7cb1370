package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.PropertyValueType

/**
 * Reads and writes the schema enum PropertyValueType by its raw value; an unknown value reads as UNKNOWN__.
 */
object PropertyValueTypeAdapter : Adapter<PropertyValueType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyValueType {
    val rawValue = reader.nextString()!!
    return PropertyValueType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyValueType) {
    writer.value(value.rawValue)
  }
}
