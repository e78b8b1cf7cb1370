package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.PublicationType

/**
 * Reads and writes the schema enum PublicationType by its raw value; an unknown value reads as UNKNOWN__.
 */
object PublicationTypeAdapter : Adapter<PublicationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationType {
    val rawValue = reader.nextString()!!
    return PublicationType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationType) {
    writer.value(value.rawValue)
  }
}
