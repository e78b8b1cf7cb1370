/*
 * Decodes and encodes ContentsConnectionFields, a paged list with pageInfo, totalCount and edges.
 * pageInfo goes through PageInfoAdapter, the import alias for BlockAdapter, wrapped in a buffered
 * object adapter. Edges go through PageEdgeBase inside a list adapter. On output, the three fields
 * are always written in this order.
 */
package app.content.graphql

import app.content.graphql.BlockAdapter as PageInfoAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PageListAdapter : Adapter<ContentsConnectionFields> {
  private val responseNames =
      listOf(
          "pageInfo",
          "totalCount",
          "edges",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentsConnectionFields {
    var pageInfo: ContentsConnectionFields.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<ContentsConnectionFields.Edge>? = null
    // Fields may arrive in any order; each matched index fills its variable, and any other result
    // ends the scan.
    while (true) {
      when (reader.selectName(responseNames)) {
        // Buffering through obj(true) lets an adapter reading pageInfo rewind within that object.
        0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each array element is decoded by PageEdgeBase, without buffering.
        2 -> edges = PageEdgeBase.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // None of the three fields is optional: a missing one makes its !! throw.
    return ContentsConnectionFields(
      pageInfo = pageInfo!!,
      totalCount = totalCount!!,
      edges = edges!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentsConnectionFields
  ) {
    writer.name("pageInfo")
    PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

    writer.name("edges")
    PageEdgeBase.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
