/*
 * Reads and writes a PreviewResource, aliased here as Bundle2, as __typename plus fragment fields
 * taken from one JSON object. fromJson reads __typename, rewinds, and lets the private fragments
 * adapter run ContentFragmentAdapter over the whole object again. toJson emits the same two parts
 * in that order.
 */
package app.content.graphql

import app.content.graphql.PostMetadataFields as Bundle2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentTypeAdapter : Adapter<Bundle2.PreviewResource> {
  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bundle2.PreviewResource {
    var typename: String? = null

    // Only index 0 keeps the loop going, so reading stops at the first result other than
    // __typename; an absent __typename makes the !! below throw.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragments are read from the same object, starting over
    reader.rewind()
    val fragments = ContentFragmentsAdapter.fromJson(reader, customScalarAdapters)

    return Bundle2.PreviewResource(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bundle2.PreviewResource) {
    // No beginObject is written here, so __typename and the fields written by
    // ContentFragmentAdapter all land in the object the caller has already opened.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ContentFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ContentFragmentsAdapter : Adapter<Bundle2.PreviewResource.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bundle2.PreviewResource.Fragments {
      reader.rewind()
      return Bundle2.PreviewResource.Fragments(ContentFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bundle2.PreviewResource.Fragments) {
      return ContentFragmentAdapter.toJson(writer, customScalarAdapters, value.resourceFields)
    }
  }
}
