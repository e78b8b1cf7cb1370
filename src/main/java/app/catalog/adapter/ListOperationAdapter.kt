package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.ListOperation

/**
 * Reads and writes the schema enum ListOperation by its raw value; an unknown value reads as UNKNOWN__.
 */
object ListOperationAdapter : Adapter<ListOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListOperation {
    val rawValue = reader.nextString()!!
    return ListOperation.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListOperation) {
    writer.value(value.rawValue)
  }
}
