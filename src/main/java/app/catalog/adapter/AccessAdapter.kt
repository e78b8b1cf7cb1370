package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.Access

/**
 * Reads and writes the schema enum Access by its raw value; an unknown value reads as UNKNOWN__.
 */
object AccessAdapter : Adapter<Access> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Access {
    val rawValue = reader.nextString()!!
    return Access.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Access) {
    writer.value(value.rawValue)
  }
}
