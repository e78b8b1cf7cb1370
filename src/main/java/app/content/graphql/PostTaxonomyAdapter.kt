/*
 * Reads one taxonomy of a post in two passes over the same object: first just __typename, then,
 * after rewinding, the TaxonomySummaryFields fragment through its own adapter. The reader must be
 * rewindable, so callers need to pass a buffered object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A taxonomy of a post: __typename, then the same object again as TaxonomySummaryFields.
 */
object PostTaxonomyAdapter : Adapter<PostMetadataFields.Taxonomy> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMetadataFields.Taxonomy {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val taxonomySummaryFields = TaxonomySummaryFieldsAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required and throws here if the first pass never found it.
    return PostMetadataFields.Taxonomy(
      __typename = __typename!!,
      fragments = PostMetadataFields.Taxonomy.Fragments(taxonomySummaryFields)
    )
  }

  /**
   * Writes the fragment's fields after __typename into one object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMetadataFields.Taxonomy) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TaxonomySummaryFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.taxonomySummaryFields)
  }
}
