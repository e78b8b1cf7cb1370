/*
 * Maps an edge object holding a single required publication field to PublicationFields.Edge and
 * back, delegating the publication object to ContentsResultAdapter.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

object PublicationWrapperAdapter: Adapter<PublicationFields.Edge> {
  private val RESPONSE_NAMES = listOf("publication")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationFields.Edge {
    var publication: PublicationFields.Publication? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the publication object in memory so that an adapter that rewinds
        // inside it can do so.
        0 -> publication = ContentsResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without publication makes !! throw NullPointerException.
    return PublicationFields.Edge(
        publication = publication!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicationFields.Edge) {
    writer.name("publication")
    // Writing uses the same buffered obj wrapper as reading, so the nested object is opened and
    // closed the same way in both directions.
    ContentsResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.publication)
  }
}
