/*
 * Converts the ResourceFields fragment between JSON and its data class. Its scalars come from
 * three adapters: the custom Long scalar resolved through customScalarAdapters, StringAdapter for
 * id and url, and ResourceTypeAdapter for the type enum. properties is an array whose elements are
 * each buffered and read by PageInfoTypenameAdapter.
 */
package app.content.graphql

import app.catalog.adapter.ResourceTypeAdapter
import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.ResourceType

/**
 * Reads and writes the ResourceFields fragment, properties included.
 */
object ContentFragmentAdapter : Adapter<ResourceFields> {
  private val RESPONSE_NAMES = listOf("contentLength", "id", "type", "url", "properties")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceFields {
    var contentLength: Long? = null
    var id: String? = null
    var type: ResourceType? = null
    var url: String? = null
    var properties: List<ResourceFields.Property>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = ResourceTypeAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each property so PageInfoTypenameAdapter can rewind within it.
        4 -> properties = PageInfoTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All five fields are required, and each missing one fails its !! with a NullPointerException,
    // while an empty properties array is accepted as an empty list.
    return ResourceFields(
      contentLength = contentLength!!,
      id = id!!,
      type = type!!,
      url = url!!,
      properties = properties!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourceFields) {
    writer.name("contentLength")
    // The Long adapter is looked up again here, so reading and writing use the same registered
    // mapping.
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).toJson(writer, customScalarAdapters, value.contentLength)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    ResourceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("properties")
    // Each property is written inside its own object opened by obj(true), matching the buffered
    // objects that fromJson read.
    PageInfoTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
  }
}
