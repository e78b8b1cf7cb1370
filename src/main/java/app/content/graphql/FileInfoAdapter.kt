/*
 * Converts an object with lastModified and url into AppAvailableFields.DynamicResources and back.
 * lastModified is a custom scalar whose adapter is looked up in customScalarAdapters, and url is a
 * plain string.
 */
package app.content.graphql

import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FileInfoAdapter: Adapter<AppAvailableFields.DynamicResources> {
  private val RESPONSE_NAMES = listOf("lastModified", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppAvailableFields.DynamicResources {
    var lastModified: Long? = null
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // responseAdapterFor returns the adapter registered for LongAdapter.type. toJson uses the
        // same lookup, so reading and writing stay consistent.
        0 -> lastModified = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type)
            .fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required; a missing one makes !! throw NullPointerException.
    return AppAvailableFields.DynamicResources(
        lastModified = lastModified!!,
        url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppAvailableFields.DynamicResources
  ) {
    writer.name("lastModified")
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type)
        .toJson(writer, customScalarAdapters, value.lastModified)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
