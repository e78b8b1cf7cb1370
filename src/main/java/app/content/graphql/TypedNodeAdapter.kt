/*
 * Reads a ContentFields.AsBundle from one JSON object in two passes. The first pass picks out
 * __typename, and after a rewind FragmentAdapter reads the same object through FeedDataAdapter
 * into bundleMetadataFields. toJson writes __typename and then the fragment fields inline. The
 * reader must support rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter: Adapter<ContentFields.AsBundle> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFields.AsBundle {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Other fields are not read here; FeedDataAdapter reads them after the rewind.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragments are read again from the start of the same object
    reader.rewind()
    val fragments = FragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required and is checked after the fragment read, so its absence throws
    // NullPointerException here.
    return ContentFields.AsBundle(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContentFields.AsBundle) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment adds its fields to the current object rather than under a name of its own.
    FragmentAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Has no state and wraps the single bundleMetadataFields fragment.
   */
  private object FragmentAdapter: Adapter<ContentFields.AsBundle.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContentFields.AsBundle.Fragments {
      // Rewinds so FeedDataAdapter always starts at the first field of the object.
      reader.rewind()
      val bundleMetadataFields = FeedDataAdapter.fromJson(reader, customScalarAdapters)

      return ContentFields.AsBundle.Fragments(
          bundleMetadataFields = bundleMetadataFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ContentFields.AsBundle.Fragments
    ) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.bundleMetadataFields)
    }
  }
}
