/*
 * Converts a search result node between JSON and SearchResultConnection.ContentSearchResult.
 * fromJson first scans the object for __typename. It then tests that typename against
 * IssueSearchResult, PostSearchResult and BundleSearchResult in turn. On each match it rewinds the
 * reader to the start of the object and hands it to that case's adapter, so the same fields are
 * read once per matching case. toJson writes __typename and then lets each non-null case write its
 * own fields into the same object, and the nested AsPostSearchResultAdapter repeats the rewind
 * pattern one level down.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads a search result node by its __typename: the matching type case is filled, the others stay
 * null. Needs a buffered reader (obj(true)), since each type case reads the object again.
 */
object ContentSearchResultAdapter : Adapter<SearchResultConnection.ContentSearchResult> {
  /**
   * Only __typename is picked out in the first pass; every other field is left for the type-case
   * adapters after the rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultConnection.ContentSearchResult {
    var __typename: String? = null
    // The loop stops at the first selectName result that is not 0; if __typename never appears,
    // the variable stays null and the check below fails.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException here, before any type case runs, since the
    // choice of case depends on it.
    check(__typename != null) {
      "__typename was not found"
    }

    var asIssueSearchResult: SearchResultConnection.AsIssueSearchResult? = null
    // A typename of "IssueSearchResult" passes this test and fills asIssueSearchResult, while
    // "PostSearchResult" leaves it null and is caught by the next test instead.
    if (possibleTypes("IssueSearchResult").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // The first pass left the reader past __typename; rewinding returns to the start of the
      // object so the case adapter sees every field, which works only on a buffered reader.
      reader.rewind()
      asIssueSearchResult = ChildWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    var asPostSearchResult: SearchResultConnection.AsPostSearchResult? = null
    if (possibleTypes("PostSearchResult").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asPostSearchResult = AsPostSearchResultAdapter.fromJson(reader, customScalarAdapters)
    }

    var asBundleSearchResult: SearchResultConnection.AsBundleSearchResult? = null
    if (possibleTypes("BundleSearchResult").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asBundleSearchResult = ContentItemAdapter2.fromJson(reader, customScalarAdapters)
    }

    // A case is non-null only if its test matched; with a typename none of the tests accept, all
    // three stay null but the result is still built.
    return SearchResultConnection.ContentSearchResult(
      __typename = __typename,
      asIssueSearchResult = asIssueSearchResult,
      asPostSearchResult = asPostSearchResult,
      asBundleSearchResult = asBundleSearchResult
    )
  }

  /**
   * Writes names and values only, with no beginObject or endObject, so the caller must already
   * have opened the object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultConnection.ContentSearchResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Null cases are skipped, so only the fields of matched type cases are written.
    if (value.asIssueSearchResult != null) {
      ChildWrapperAdapter.toJson(writer, customScalarAdapters, value.asIssueSearchResult)
    }
    if (value.asPostSearchResult != null) {
      AsPostSearchResultAdapter.toJson(writer, customScalarAdapters, value.asPostSearchResult)
    }
    if (value.asBundleSearchResult != null) {
      ContentItemAdapter2.toJson(writer, customScalarAdapters, value.asBundleSearchResult)
    }
  }

  /**
   * __typename, then the same object again as PostSearchResultFields.
   */
  private object AsPostSearchResultAdapter : Adapter<SearchResultConnection.AsPostSearchResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Runs with the reader already inside the object after the outer rewind; it reads __typename
     * again itself, then rewinds once more for the fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultConnection.AsPostSearchResult {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds again so ExcerptAdapter reads the PostSearchResultFields from the start of the
      // same object.
      reader.rewind()
      val postSearchResultFields = ExcerptAdapter.fromJson(reader, customScalarAdapters)
      return SearchResultConnection.AsPostSearchResult(
        __typename = __typename!!,
        fragments = SearchResultConnection.AsPostSearchResult.AsPostSearchResultFragments(postSearchResultFields)
      )
    }

    /**
     * Writes __typename and then the fragment's fields flat into the same object, with no nested
     * key for the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultConnection.AsPostSearchResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ExcerptAdapter.toJson(writer, customScalarAdapters, value.fragments.postSearchResultFields)
    }
  }
}
