/*
 * Maps a connection object with pageInfo, totalCount and edges to PostData.Connection and back.
 * pageInfo is delegated to PostAdapter and each edge to UnlockableContentDataAdapter, and all
 * three fields are required.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

object ConnectionAdapter3: Adapter<PostData.Connection> {
  private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostData.Connection {
    var pageInfo: PostData.PostEntry? = null
    var totalCount: Int? = null
    var edges: List<PostData.Entry>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the pageInfo object in memory, so an adapter that rewinds inside it is
        // able to do so.
        0 -> pageInfo = PostAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // edges is a JSON array; list() walks its elements and obj() reads each one as an object.
        2 -> edges =
          UnlockableContentDataAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the three fields is absent from the response, !! throws NullPointerException.
    return PostData.Connection(
        pageInfo = pageInfo!!,
        totalCount = totalCount!!,
        edges = edges!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostData.Connection
  ) {
    // Only field names and values are written here; the enclosing object is opened and closed by
    // the caller.
    writer.name("pageInfo")
    PostAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

    writer.name("edges")
    UnlockableContentDataAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
