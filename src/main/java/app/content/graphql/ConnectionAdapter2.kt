/*
 * Reads and writes ElementsConnectionFields, a connection made of a page-info object, a total
 * count and a list of edges. fromJson fills one local per key in whatever order the keys arrive,
 * then requires all three. toJson always writes them back in the fixed order pageInfo, totalCount,
 * edges.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.ElementEdgeAdapter as EdgeAdapter

object ConnectionAdapter2 : Adapter<ElementsConnectionFields> {
  private val RESPONSE_KEYS = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsConnectionFields {
    var pageInfo: ElementsConnectionFields.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<ElementsConnectionFields.Edge>? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj(true) buffers the nested pageInfo object, so PageInfoWrapperAdapter can rewind
        // inside it.
        0 -> pageInfo = PageInfoWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each edge is read as an unbuffered object, and the list keeps the order of the JSON
        // array.
        2 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any of the three keys is missing, its local stays null and the !! throws.
    return ElementsConnectionFields(
        pageInfo = pageInfo!!,
        totalCount = totalCount!!,
        edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsConnectionFields) {
    writer.name("pageInfo")
    PageInfoWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
