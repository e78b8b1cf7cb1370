/*
 * Reads and writes one content entry of a bundle, an object whose only field, content, is handled
 * by MultiFragmentAdapter. fromJson reads field names until selectName yields a result other than
 * 0, then requires content to have been found.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One entry of a bundle's contents: the content it wraps (MultiFragmentAdapter).
 */
object BundleContentAdapter : Adapter<BundleMetadataFields.Content> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleMetadataFields.Content {
    var content: BundleMetadataFields.Content1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffered, since MultiFragmentAdapter rewinds within the object.
        0 -> content = MultiFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing content field fails here with a NullPointerException rather than producing an
    // entry.
    return BundleMetadataFields.Content(
      content = content!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleMetadataFields.Content) {
    writer.name("content")
    MultiFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.content)
  }
}
