/*
 * Converts the PublicationProductsConnectionFields fragment, a paged connection of publication
 * products, between JSON and its data class. fromJson collects pageInfo through
 * PageInfoTypeAdapter, totalCount as an Int and the edges array through
 * PublicationProductEdgeAdapter, then builds the result. toJson writes the same three fields in
 * that order.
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
 * The PublicationProductsConnectionFields fragment: pageInfo, totalCount and the edges, all
 * required.
 */
object CatalogWrapperFragmentAdapter : Adapter<PublicationProductsConnectionFields> {
  private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductsConnectionFields {
    var pageInfo: PublicationProductsConnectionFields.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<PublicationProductsConnectionFields.Edge>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // pageInfo is buffered, because PageInfoTypeAdapter rewinds within it.
        0 -> pageInfo = PageInfoTypeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Edges use obj() without buffering, so each edge object is streamed to
        // PublicationProductEdgeAdapter as it is read.
        2 -> edges = PublicationProductEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field missing from the response leaves its variable null, and the matching !! throws a
    // NullPointerException.
    return PublicationProductsConnectionFields(
      pageInfo = pageInfo!!,
      totalCount = totalCount!!,
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductsConnectionFields) {
    writer.name("pageInfo")
    PageInfoTypeAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    PublicationProductEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
