package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.DateOperation

/**
 * Reads and writes the schema enum DateOperation by its raw value; an unknown value reads as UNKNOWN__.
 */
object DateOperationAdapter : Adapter<DateOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateOperation {
    val rawValue = reader.nextString()!!
    return DateOperation.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateOperation) {
    writer.value(value.rawValue)
  }
}
