/*
 * Converts AppUnavailableFields to and from a JSON object with one required string key, "reason",
 * which is read and written through StringAdapter.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorReasonAdapter : Adapter<AppUnavailableFields> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    AppUnavailableFields {
    // Null until "reason" is read; if the object lacks it, `_reason!!` throws NullPointerException
    // instead of building a result.
    var _reason: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _reason = StringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AppUnavailableFields(
      reason = _reason!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppUnavailableFields,
  ) {
    // Only the name and value are written here; this method writes no braces, so the caller must
    // already have opened an object.
    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.reason)
  }
}
