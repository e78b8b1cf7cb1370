package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.StringOperation

/**
 * Reads and writes the schema enum StringOperation by its raw value; an unknown value reads as UNKNOWN__.
 */
object StringOperationAdapter : Adapter<StringOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringOperation {
    val rawValue = reader.nextString()!!
    return StringOperation.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringOperation) {
    writer.value(value.rawValue)
  }
}
