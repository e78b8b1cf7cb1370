/*
 * Reads and writes AppAvailableFields.AsEntitlementConfig, a typed branch holding __typename and a
 * nullable dummy string. fromJson matches names by their position in RESPONSE_NAMES and stops at
 * the first result it does not know. toJson always writes both fields.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AsEntitlementConfigAdapter : Adapter<AppAvailableFields.AsEntitlementConfig> {
  /**
   * Index 0 is __typename and index 1 is dummy, matching the when branches.
   */
  private val RESPONSE_NAMES = listOf("__typename", "dummy")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppAvailableFields.AsEntitlementConfig {
    var __typename: String? = null
    var dummy: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null, so dummy is null whether the value is null or
        // the name is absent.
        1 -> dummy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename is required here, and a missing one throws.
    return AppAvailableFields.AsEntitlementConfig(__typename = __typename!!, dummy = dummy)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppAvailableFields.AsEntitlementConfig,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("dummy")
    // dummy is always written, and becomes a JSON null when it is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dummy)
  }
}
