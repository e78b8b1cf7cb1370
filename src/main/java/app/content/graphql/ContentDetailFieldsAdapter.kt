/*
 * Converts the IssueMetadataFields fragment (ContentDetailFields) between JSON and its data class.
 * Both length fields use the custom Long scalar, whose adapter is looked up in
 * customScalarAdapters by LongAdapter.type on each call. numberOfPages is a plain Int.
 */
package app.content.graphql

import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * Reads and writes the IssueMetadataFields fragment (ContentDetailFields).
 */
object ContentDetailFieldsAdapter : Adapter<ContentDetailFields> {
  private val RESPONSE_NAMES = listOf("contentLength", "previewContentLength", "numberOfPages")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentDetailFields {
    var contentLength: Long? = null
    var previewContentLength: Long? = null
    var numberOfPages: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).fromJson(reader, customScalarAdapters)
        // nullable() accepts a JSON null for previewContentLength, and the field also stays null
        // when it is absent.
        1 -> previewContentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).nullable().fromJson(reader, customScalarAdapters)
        2 -> numberOfPages = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // contentLength and numberOfPages are required and throw here when missing, while
    // previewContentLength passes through as it is. For example, an issue without a preview gives
    // contentLength 1024 and previewContentLength null.
    return ContentDetailFields(
      contentLength = contentLength!!,
      previewContentLength = previewContentLength,
      numberOfPages = numberOfPages!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentDetailFields) {
    writer.name("contentLength")
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).toJson(writer, customScalarAdapters, value.contentLength)
    writer.name("previewContentLength")
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).nullable().toJson(writer, customScalarAdapters, value.previewContentLength)
    writer.name("numberOfPages")
    IntAdapter.toJson(writer, customScalarAdapters, value.numberOfPages)
  }
}
