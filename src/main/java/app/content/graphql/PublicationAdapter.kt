/*
 * Reads and writes PostData.Publication, an object carrying __typename plus fragment fields kept
 * in a nested Fragments value. fromJson reads __typename, rewinds, and hands the same object to
 * the private fragments adapter, which parses it with PublicationMetadataAdapter. toJson writes
 * __typename and then the fragment fields into the same flat object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PublicationAdapter : com.apollographql.apollo3.api.Adapter<PostData.Publication> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      PostData.Publication {
    var typename_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val fragments = PublicationFragmentsAdapter.fromJson(reader, customScalarAdapters)
    return PostData.Publication(
      __typename = typename_!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    value: PostData.Publication
  ) {
    writer.name("__typename")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields are added to this object with no key of their own.
    PublicationFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object PublicationFragmentsAdapter : com.apollographql.apollo3.api.Adapter<PostData.Publication.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        PostData.Publication.Fragments {
      // Rewinding lets PublicationMetadataAdapter read the whole object from its first key.
      reader.rewind()
      val publicationMetadataFields = PublicationMetadataAdapter.fromJson(reader, customScalarAdapters)
      return PostData.Publication.Fragments(
        thumbnailFields = publicationMetadataFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: PostData.Publication.Fragments
    ) {
      PublicationMetadataAdapter.toJson(writer, customScalarAdapters, value.thumbnailFields)
    }
  }
}
