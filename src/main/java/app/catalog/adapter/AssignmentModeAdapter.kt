package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.AssignmentMode

/**
 * Reads and writes the schema enum AssignmentMode by its raw value; an unknown value reads as UNKNOWN__.
 */
object AssignmentModeAdapter : Adapter<AssignmentMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignmentMode {
    val rawValue = reader.nextString()!!
    return AssignmentMode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignmentMode) {
    writer.value(value.rawValue)
  }
}
