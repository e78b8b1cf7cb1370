/*
 * Reads a taxonomy entry into BundleMetadataQuery.Taxonomy from one JSON object in two passes. The
 * first pass takes only __typename. The reader is then rewound, and ItemFragmentsAdapter reads the
 * whole object again through TaxonomySummaryFieldsAdapter. The reader therefore has to support
 * rewind. On output, __typename and the summary fields are written into one shared object that the
 * caller opens.
 */
package app.content.graphql

import app.content.graphql.BundleMetadataFields as BundleMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TaxonomyItemAdapter : Adapter<BundleMetadataQuery.Taxonomy> {
  private val typenameOnly = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleMetadataQuery.Taxonomy {
    var typename: String? = null
    while (true) {
      // Only __typename is in the list, so every other key is skipped on this pass and read later
      // by the fragment adapter.
      when (reader.selectName(typenameOnly)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val fragments =
        ItemFragmentsAdapter.fromJson(reader, customScalarAdapters)

    return BundleMetadataQuery.Taxonomy(
      __typename = typename!!,
      fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BundleMetadataQuery.Taxonomy) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The summary fields are written directly after __typename, with no nested name or object
    // around them.
    ItemFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ItemFragmentsAdapter : Adapter<BundleMetadataQuery.Taxonomy.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleMetadataQuery.Taxonomy.Fragments {
      // Rewinding puts the reader back at the first key, so the summary adapter sees every field,
      // including the ones the first pass already consumed.
      reader.rewind()
      return BundleMetadataQuery.Taxonomy.Fragments(TaxonomySummaryFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleMetadataQuery.Taxonomy.Fragments
    ) {
      TaxonomySummaryFieldsAdapter.toJson(writer, customScalarAdapters,
          value.taxonomySummaryFields)
    }
  }
}
