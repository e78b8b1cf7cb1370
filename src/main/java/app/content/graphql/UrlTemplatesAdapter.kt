/*
 * Converts the sharing configuration's two URL templates between JSON and SharingConfig. Unlike
 * the fragment-based adapters, it reads the fields in a single pass with no rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.AppAvailableFields.SharingConfig

object UrlTemplatesAdapter : Adapter<SharingConfig> {
  private val RESPONSE_NAMES = listOf(
      "appUrlTemplate",
      "contentUrlTemplate"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SharingConfig {
    var appUrlTemplate: String? = null
    var contentUrlTemplate: String? = null
    // The loop stops at the first index outside RESPONSE_NAMES, and the order of the fields in the
    // JSON does not matter.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> appUrlTemplate = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> contentUrlTemplate = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both templates are required: a missing one leaves its variable null, and the !! then throws
    // NullPointerException.
    return SharingConfig(
        appUrlTemplate = appUrlTemplate!!,
        contentUrlTemplate = contentUrlTemplate!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SharingConfig
  ) {
    // Writes the two names in a fixed order into an object the caller has already opened.
    writer.name("appUrlTemplate")
    StringAdapter.toJson(writer, customScalarAdapters, value.appUrlTemplate)
    writer.name("contentUrlTemplate")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentUrlTemplate)
  }
}
