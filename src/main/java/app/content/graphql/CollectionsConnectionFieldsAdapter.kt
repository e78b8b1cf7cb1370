/*
 * Converts the CollectionsConnectionFields fragment, a paged connection of collections, between
 * JSON and its data class. pageInfo is read by ItemWrapperAdapter inside a buffered object,
 * totalCount as an Int, and edges as an array through CollectionDataAdapter. toJson writes the
 * three fields back in the same order under their response names.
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
 * The CollectionsConnectionFields fragment: pageInfo, totalCount and the edges, all required.
 */
object CollectionsConnectionFieldsAdapter : Adapter<CollectionsConnectionFields> {
  private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsConnectionFields {
    var pageInfo: CollectionsConnectionFields.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<CollectionsConnectionFields.Edge>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // pageInfo is buffered, because ItemWrapperAdapter rewinds within it.
        0 -> pageInfo = ItemWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each edge is read by CollectionDataAdapter without buffering, and an empty edges array
        // yields an empty list.
        2 -> edges = CollectionDataAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required, and any that was absent from the response fails its !! here.
    return CollectionsConnectionFields(
      pageInfo = pageInfo!!,
      totalCount = totalCount!!,
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionsConnectionFields) {
    writer.name("pageInfo")
    ItemWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    CollectionDataAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
