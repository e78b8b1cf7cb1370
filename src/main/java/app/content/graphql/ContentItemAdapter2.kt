/*
 * Converts a bundle search result between JSON and its model by reading the same JSON object
 * twice. fromJson first reads __typename, then rewinds to the object's start and passes the whole
 * object to the private fragments adapter, which wraps the output of
 * BundleSearchResultFieldsAdapter. toJson writes __typename and then the fragment fields into the
 * same object, so the reader used here must support rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentItemAdapter2 : Adapter<SearchResultConnection.AsBundleSearchResult> {
  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultConnection.AsBundleSearchResult {
    var typename: String? = null

    // Loops while selectName returns 0, the index of __typename; any other result ends the loop.
    // If __typename never appears, typename stays null and the !! below throws
    // NullPointerException.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragments are read from the same object, starting over
    reader.rewind()
    val fragments = ContentItemFragmentsAdapter.fromJson(reader, customScalarAdapters)

    return SearchResultConnection.AsBundleSearchResult(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultConnection.AsBundleSearchResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ContentItemFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ContentItemFragmentsAdapter : Adapter<SearchResultConnection.AsBundleSearchResult.AsBundleSearchResultFragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultConnection.AsBundleSearchResult.AsBundleSearchResultFragments {
      // Rewinds again, so BundleSearchResultFieldsAdapter starts at the object's first name even
      // if this adapter is called without the outer rewind.
      reader.rewind()
      return SearchResultConnection.AsBundleSearchResult.AsBundleSearchResultFragments(BundleSearchResultFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultConnection.AsBundleSearchResult.AsBundleSearchResultFragments) {
      return BundleSearchResultFieldsAdapter.toJson(writer, customScalarAdapters, value.bundleSearchResultFields)
    }
  }
}
