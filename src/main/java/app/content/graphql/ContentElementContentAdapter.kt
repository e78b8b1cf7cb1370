/*
 * Reads the content of a content element in two passes. The selectName loop takes __typename, then
 * a rewind hands the same object to VariablesAdapter for the ContentFields fragment. toJson writes
 * __typename and then the fragment's fields into the same object, in the order fromJson reads
 * them.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The content of ContentElementFields: __typename, then the ContentFields fragment read again from
 * the same object. The reader must be buffered, because fromJson rewinds it.
 */
object ContentElementContentAdapter : Adapter<ContentElementFields.Content> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentElementFields.Content {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val contentFields = VariablesAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename fails at __typename!! only after the fragment has already been read.
    return ContentElementFields.Content(
      __typename = __typename!!,
      fragments = ContentElementFields.Content.Fragments(contentFields)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentElementFields.Content) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    VariablesAdapter.toJson(writer, customScalarAdapters, value.fragments.contentFields)
  }
}
