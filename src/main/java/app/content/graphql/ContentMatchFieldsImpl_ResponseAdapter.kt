/*
 * Converts the ContentMatchFields fragment between JSON and its data class. id is a required
 * String, contentType is an enum decoded by the imported ContentTypeAdapter under the local name
 * ContentTypeEnumAdapter, and postType is a String that may be null. toJson writes all three
 * fields, postType included when it is null.
 */
package app.content.graphql

import app.catalog.adapter.ContentTypeAdapter as ContentTypeEnumAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.ContentType

/**
 * The ContentMatchFields fragment: id, contentType and the optional postType.
 */
object ContentMatchFieldsImpl_ResponseAdapter : Adapter<ContentMatchFields> {
  private val RESPONSE_NAMES = listOf("id", "contentType", "postType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentMatchFields {
    var id: String? = null
    var contentType: ContentType? = null
    var postType: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> contentType = ContentTypeEnumAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null, and postType also stays null when the field
        // is absent, so only id and contentType are checked below.
        2 -> postType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ContentMatchFields(
      id = id!!,
      contentType = contentType!!,
      postType = postType
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContentMatchFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("contentType")
    ContentTypeEnumAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("postType")
    // A null postType is written as an explicit JSON null rather than being left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.postType)
  }
}
