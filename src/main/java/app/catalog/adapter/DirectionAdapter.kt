package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.Direction

/**
 * Reads and writes the schema enum Direction by its raw value; an unknown value reads as UNKNOWN__.
 */
object DirectionAdapter : Adapter<Direction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Direction {
    val rawValue = reader.nextString()!!
    return Direction.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Direction) {
    writer.value(value.rawValue)
  }
}
