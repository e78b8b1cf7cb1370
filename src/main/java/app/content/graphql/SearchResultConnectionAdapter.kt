/*
 * Converts a search result connection between JSON and SearchResultConnection, requiring all three
 * of pageInfo, totalCount and edges. The page info is wrapped with obj(true), giving PageAdapter a
 * buffered object. Each edge goes through ContentSearchDataAdapter with a plain obj() wrapper,
 * without that buffering. toJson uses the same wrappers, so both directions agree on the shape.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the SearchResultConnectionFields fragment: page info, total count and edges.
 */
object SearchResultConnectionAdapter : Adapter<SearchResultConnection> {
  private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

  /**
   * Keys may arrive in any order. A missing key fails at the !! below, but an empty edges array is
   * allowed and gives an empty list.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultConnection {
    var pageInfo: SearchResultConnection.SearchResultPageInfo? = null
    var totalCount: Int? = null
    var edges: List<SearchResultConnection.SearchResultEdge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the page info so PageAdapter can rewind over it.
        0 -> pageInfo = PageAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each array element becomes one SearchResultEdge, in array order.
        2 -> edges = ContentSearchDataAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SearchResultConnection(
      pageInfo = pageInfo!!,
      totalCount = totalCount!!,
      edges = edges!!
    )
  }

  /**
   * Writes the three keys into an object the caller has opened, in RESPONSE_NAMES order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultConnection) {
    writer.name("pageInfo")
    PageAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    ContentSearchDataAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
