/*
 * Reads and writes one contents edge, passing its required content object to PageItemAdapter
 * through obj(true) in both directions.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One edge of a contents connection: the content node (PageItemAdapter).
 */
object PageEdgeBase : Adapter<ContentsConnectionFields.Edge> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsConnectionFields.Edge {
    var content: ContentsConnectionFields.Content? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffered, since PageItemAdapter and the type cases rewind within the object.
        0 -> content = PageItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // content is required: if the key never appears, the !! throws, so an edge is never built
    // without its node.
    return ContentsConnectionFields.Edge(
      content = content!!
    )
  }

  /**
   * Uses the same obj(true) wrapper as reading, keeping the two directions symmetric.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsConnectionFields.Edge) {
    writer.name("content")
    PageItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.content)
  }
}
