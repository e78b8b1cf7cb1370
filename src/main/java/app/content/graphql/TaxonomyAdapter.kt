/*
 * Reads and writes one TaxonomyFields edge, whose only key, taxonomy, is handed to
 * ContentsQueryAdapter as a buffered object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import app.content.graphql.TaxonomyFields as TaxonomiesData
import com.apollographql.apollo3.api.json.JsonWriter

object TaxonomyAdapter : Adapter<TaxonomiesData.Edge> {
  private val RESPONSE_KEYS = listOf("taxonomy")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomiesData.Edge {
    var taxonomy: TaxonomiesData.Taxonomy? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj(true) buffers the taxonomy object, so ContentsQueryAdapter may rewind within it.
        0 -> taxonomy = ContentsQueryAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the taxonomy key was absent, taxonomy!! throws instead of building an edge.
    return TaxonomiesData.Edge(
        taxonomy = taxonomy!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomiesData.Edge) {
    writer.name("taxonomy")
    ContentsQueryAdapter.obj(true).toJson(writer, customScalarAdapters, value.taxonomy)
  }
}
