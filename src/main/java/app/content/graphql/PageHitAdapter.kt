/*
 * Converts an edge object with a single required pageHit field to and from PageHitResult.Edge. The
 * nested object is handled by PageFieldsAdapter through obj().
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PageHitAdapter : Adapter<PageHitResult.Edge> {
  private val RESPONSE_NAMES = listOf("pageHit")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageHitResult.Edge {
    var pageHit: PageHitResult.PageHit? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() is called without the true flag that the other adapters pass.
        0 -> pageHit = PageFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If pageHit never appeared among the keys, the !! throws NullPointerException instead of
    // returning an edge.
    return PageHitResult.Edge(
      pageHit = pageHit!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageHitResult.Edge) {
    writer.name("pageHit")
    PageFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.pageHit)
  }
}
