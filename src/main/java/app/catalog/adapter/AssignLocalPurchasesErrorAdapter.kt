package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.AssignLocalPurchasesError

/**
 * Reads and writes the schema enum AssignLocalPurchasesError by its raw value; an unknown value reads as UNKNOWN__.
 */
object AssignLocalPurchasesErrorAdapter : Adapter<AssignLocalPurchasesError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignLocalPurchasesError {
    val rawValue = reader.nextString()!!
    return AssignLocalPurchasesError.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignLocalPurchasesError) {
    writer.value(value.rawValue)
  }
}
