/*
 * Converts IssueResourceFields to and from JSON using four named fields and no fragments, so no
 * rewind is needed. contentLength goes through the Long custom scalar adapter looked up in
 * customScalarAdapters, type goes through ResourceTypeAdapter, and id and url are read as strings.
 */
package app.content.graphql

import app.catalog.adapter.ResourceTypeAdapter
import app.catalog.input.LongAdapter
import app.content.graphql.IssueResourceFields as ResourceFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.ResourceType

public object ResourceAdapter : Adapter<ResourceFields> {
      /**
       * selectName returns a position in this list, so the order must match the when branches: 0
       * is contentLength, 1 is id, 2 is type and 3 is url.
       */
      private val FIELD_NAMES: List<String> = listOf("contentLength", "id", "type", "url")
  
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ResourceFields {
        var contentLength: Long? = null
        var id: String? = null
        var type: ResourceType? = null
        var url: String? = null
  
        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            // The Long adapter is looked up by LongAdapter.type on each call, so it comes from
            // whatever adapters the caller supplied.
            0 -> contentLength =
                customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).fromJson(reader,
                customScalarAdapters)
            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> type = ResourceTypeAdapter.fromJson(reader, customScalarAdapters)
            3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
  
        // All four fields are required, and any one that is missing makes its !! throw.
        return ResourceFields(
          contentLength = contentLength!!,
          id = id!!,
          type = type!!,
          url = url!!
        )
      }
  
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ResourceFields
      ) {
        // Fields are written in FIELD_NAMES order into an object the caller has opened.
        writer.name("contentLength")
        customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).toJson(writer, customScalarAdapters,
            value.contentLength)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        ResourceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
      }
    }
