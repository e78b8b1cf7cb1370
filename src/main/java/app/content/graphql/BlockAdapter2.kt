/*
 * Converts a Thumbnail to and from JSON. Reading takes __typename from the object, rewinds, and
 * parses the same object again through BlockFragmentsAdapter into PublicationMetadataAdapter.
 * Writing emits __typename and then the fragment's fields into one object.
 */
package app.content.graphql

import app.content.graphql.ContentMetadataFields.Thumbnail
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private object BlockFragmentsAdapter : Adapter<Thumbnail.Fragments> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail.Fragments {
    // Rewinding here lets PublicationMetadataAdapter see every field of the object, including any
    // that a caller already consumed.
    reader.rewind()
    val thumbnailFields = PublicationMetadataAdapter.fromJson(reader, customScalarAdapters)
    return Thumbnail.Fragments(thumbnailFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail.Fragments) {
    PublicationMetadataAdapter.toJson(writer, customScalarAdapters, value.thumbnailFields)
  }
}

private val RESPONSE_NAMES: List<String> = listOf("__typename")

object BlockAdapter2 : Adapter<Thumbnail> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
    var typename: String? = null
    while (true) {
      // Only index 0 is known; any other result ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields come from the same object, so read it again from the start
    reader.rewind()
    val fragments = BlockFragmentsAdapter.fromJson(reader, customScalarAdapters)
    // Throws NullPointerException when the object carried no __typename.
    return Thumbnail(
      __typename = typename!!,
      fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Writes no object start or end: these fields share the object the caller opened, after
    // __typename.
    BlockFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }
}
