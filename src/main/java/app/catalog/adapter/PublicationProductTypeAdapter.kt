package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.PublicationProductType

/**
 * Reads and writes the schema enum PublicationProductType by its raw value; an unknown value reads as UNKNOWN__.
 */
object PublicationProductTypeAdapter : Adapter<PublicationProductType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductType {
    val rawValue = reader.nextString()!!
    return PublicationProductType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductType) {
    writer.value(value.rawValue)
  }
}
