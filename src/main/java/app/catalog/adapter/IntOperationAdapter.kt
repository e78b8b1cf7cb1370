package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.IntOperation

/**
 * Reads and writes the schema enum IntOperation by its raw value; an unknown value reads as UNKNOWN__.
 */
object IntOperationAdapter : Adapter<IntOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntOperation {
    val rawValue = reader.nextString()!!
    return IntOperation.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IntOperation) {
    writer.value(value.rawValue)
  }
}
