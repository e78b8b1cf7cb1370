/*
 * Handles one page hit from a search result, read as a flat object of six scalar fields. Only
 * excerpt is required; the other five use nullable adapters and stay null when absent or null in
 * the response. Reading needs no rewind, since each field is taken as it is met. Writing always
 * emits all six names in a fixed order.
 */
package app.content.graphql

import app.content.graphql.PageHitResult as IssueSearchResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageFieldsAdapter : Adapter<IssueSearchResult.PageHit> {
  private val responseNames =
      listOf(
          "excerpt",
          "pageIndex",
          "pageLabel",
          "pageNumber",
          "pageTitle",
          "elementAlias",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IssueSearchResult.PageHit {
    var excerpt: String? = null
    var pageIndex: Int? = null
    var pageLabel: String? = null
    var pageNumber: Int? = null
    var pageTitle: String? = null
    var elementAlias: String? = null
    // Field order in the response does not matter: selectName maps each name to its index in
    // responseNames, and the loop ends on any other result.
    while (true) {
      when (reader.selectName(responseNames)) {
        // excerpt uses the non-null StringAdapter, so a JSON null here is rejected instead of
        // being stored.
        0 -> excerpt = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pageIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> pageLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> pageNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> pageTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> elementAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For {"excerpt":"a","pageNumber":3} the result has excerpt "a" and pageNumber 3, and
    // pageIndex, pageLabel, pageTitle and elementAlias are null. Without excerpt, the !! throws.
    return IssueSearchResult.PageHit(
      excerpt = excerpt!!,
      pageIndex = pageIndex,
      pageLabel = pageLabel,
      pageNumber = pageNumber,
      pageTitle = pageTitle,
      elementAlias = elementAlias
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IssueSearchResult.PageHit
  ) {
    // Null values are still written, as JSON null under their name, so the output always carries
    // all six keys.
    writer.name("excerpt")
    StringAdapter.toJson(writer, customScalarAdapters, value.excerpt)

    writer.name("pageIndex")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageIndex)

    writer.name("pageLabel")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageLabel)

    writer.name("pageNumber")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

    writer.name("pageTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)

    writer.name("elementAlias")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.elementAlias)
  }
}
