package app.content.graphql

import app.catalog.adapter.ResourceTypeAdapter
import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.ResourceType

object IssueResourceFieldsAdapter : Adapter<IssueResourceFields> {
  private val RESPONSE_NAMES = listOf("contentLength", "id", "type", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueResourceFields {
    var contentLength: Long? = null
    var id: String? = null
    var type: ResourceType? = null
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = ResourceTypeAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return IssueResourceFields(
      contentLength = contentLength!!,
      id = id!!,
      type = type!!,
      url = url!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IssueResourceFields) {
    writer.name("contentLength")
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).toJson(writer, customScalarAdapters, value.contentLength)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    ResourceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
