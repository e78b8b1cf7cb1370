package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.TocStyle

/**
 * Reads and writes the schema enum TocStyle by its raw value; an unknown value reads as UNKNOWN__.
 */
object TocStyleAdapter : Adapter<TocStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TocStyle {
    val rawValue = reader.nextString()!!
    return TocStyle.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TocStyle) {
    writer.value(value.rawValue)
  }
}
