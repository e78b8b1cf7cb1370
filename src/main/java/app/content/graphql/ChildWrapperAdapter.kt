/*
 * Decodes and encodes a search result object that carries only __typename plus one fragment.
 * fromJson first scans the object for __typename, then rewinds and hands the same object to the
 * private ChildDataAdapter, which passes it on to IssuePagesAdapter. toJson writes __typename and
 * then lets the fragment write its own fields into the same object. The reader passed in must
 * support rewind, because the object's fields are read more than once.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChildWrapperAdapter : Adapter<SearchResultConnection.AsIssueSearchResult> {
  private val responseNames =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchResultConnection.AsIssueSearchResult {
    var __typename: String? = null
    while (true) {
      // selectName gives the index of a name found in responseNames, so 0 means __typename; any
      // other result ends the loop.
      when (reader.selectName(responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The scan has already consumed fields, so the reader goes back to the start of the current
    // object before the fragment reads it in full.
    reader.rewind()
    val fragments = ChildDataAdapter.fromJson(reader, customScalarAdapters)

    // If __typename never appeared, the !! below throws a NullPointerException instead of building
    // a result.
    return SearchResultConnection.AsIssueSearchResult(
      __typename = __typename!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchResultConnection.AsIssueSearchResult
  ) {
    // No beginObject or endObject is written here, so the enclosing object must already be open;
    // the fragment's fields follow __typename flat in it.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChildDataAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ChildDataAdapter : Adapter<SearchResultConnection.AsIssueSearchResult.AsIssueSearchResultFragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchResultConnection.AsIssueSearchResult.AsIssueSearchResultFragments {
      // Rewinding here too means the fragment read starts at the object's beginning, wherever the
      // caller left the reader.
      reader.rewind()
      val issueSearchResultFields = IssuePagesAdapter.fromJson(reader, customScalarAdapters)

      return SearchResultConnection.AsIssueSearchResult.AsIssueSearchResultFragments(
        issueSearchResultFields = issueSearchResultFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchResultConnection.AsIssueSearchResult.AsIssueSearchResultFragments
    ) {
       IssuePagesAdapter.toJson(writer, customScalarAdapters, value.issueSearchResultFields)
    }
  }
}
