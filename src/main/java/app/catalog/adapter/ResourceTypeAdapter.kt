package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.ResourceType

/**
 * Reads and writes the schema enum ResourceType by its raw value; an unknown value reads as UNKNOWN__.
 */
object ResourceTypeAdapter : Adapter<ResourceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceType {
    val rawValue = reader.nextString()!!
    return ResourceType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourceType) {
    writer.value(value.rawValue)
  }
}
