package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.RedirectType

/**
 * Reads and writes the schema enum RedirectType by its raw value; an unknown value reads as UNKNOWN__.
 */
object RedirectTypeAdapter : Adapter<RedirectType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectType {
    val rawValue = reader.nextString()!!
    return RedirectType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedirectType) {
    writer.value(value.rawValue)
  }
}
