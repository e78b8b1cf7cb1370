package app.content.graphql.type

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.EntitlementErrorCode

/**
 * Reads and writes the schema enum EntitlementErrorCode by its raw value; an unknown value reads as UNKNOWN__.
 */
object EntitlementErrorCodeAdapter : Adapter<EntitlementErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitlementErrorCode {
    val rawValue = reader.nextString()!!
    return EntitlementErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntitlementErrorCode) {
    writer.value(value.rawValue)
  }
}
