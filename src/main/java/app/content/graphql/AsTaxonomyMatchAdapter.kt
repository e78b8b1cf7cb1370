/*
 * Reads and writes the taxonomy-match case of a path segment in two passes over one JSON object.
 * fromJson collects __typename first, then rewinds so that TaxonomyMatchFieldsAdapter can read the
 * same object again for the fragment. The caller must therefore supply a reader that can rewind,
 * such as one buffered with obj(true). toJson writes __typename and then the fragment's fields
 * straight into the same open object, under no name of their own.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The taxonomy-match case: __typename plus the TaxonomyMatchFields fragment from the same object.
 */
object AsTaxonomyMatchAdapter : Adapter<PathSegmentFields.AsTaxonomyMatch> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathSegmentFields.AsTaxonomyMatch {
    // Stays null if the object has no __typename, and the !! below then throws a
    // NullPointerException.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.rewind()
    val taxonomyMatchFields = TaxonomyMatchFieldsAdapter.fromJson(reader, customScalarAdapters)
    return PathSegmentFields.AsTaxonomyMatch(
      __typename = __typename!!,
      fragments = PathSegmentFields.AsTaxonomyMatch.Fragments(taxonomyMatchFields = taxonomyMatchFields)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PathSegmentFields.AsTaxonomyMatch) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TaxonomyMatchFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.taxonomyMatchFields)
  }
}
