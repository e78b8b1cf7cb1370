/*
 * Parses the page info of a search result connection by reading "__typename", rewinding, and
 * passing the same object to PageInfoAdapter2 through a private fragments adapter. On write, the
 * type name and the fragment's fields share one JSON object. PostAdapter uses the same two-pass
 * shape and also ends in PageInfoAdapter2.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageAdapter : Adapter<SearchResultConnection.SearchResultPageInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SearchResultConnection.SearchResultPageInfo {
    var __typename: String? = null
    // Only "__typename" is listed, so index 0 is the sole field this loop stores; any other result
    // stops the loop and leaves the remaining keys for the fragment pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, PageInfoAdapter2 would start past the keys already read here rather
    // than at the start of the object.
    reader.rewind()
    val _fragments = PageFragmentsAdapter.fromJson(reader, customScalarAdapters)
    return SearchResultConnection.SearchResultPageInfo(
      __typename = __typename!!,
      fragments = _fragments,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultConnection.SearchResultPageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Keeps no state of its own; it only rewinds and forwards to PageInfoAdapter2, so its result
   * wraps exactly what that adapter returns.
   */
  private object PageFragmentsAdapter : Adapter<SearchResultConnection.SearchResultPageInfo.SearchResultPageInfoFragments> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SearchResultConnection.SearchResultPageInfo.SearchResultPageInfoFragments {
      reader.rewind()
      val _pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
      return SearchResultConnection.SearchResultPageInfo.SearchResultPageInfoFragments(
        pageInfoFields = _pageInfoFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchResultConnection.SearchResultPageInfo.SearchResultPageInfoFragments,
    ) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
