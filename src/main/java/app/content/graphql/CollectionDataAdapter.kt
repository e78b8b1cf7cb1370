/*
 * Reads and writes a collection edge as a JSON object with a single collection field. In both
 * directions it hands the collection's own body to ElementsConnectionAdapter through the same
 * obj(true) wrapping.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CollectionDataAdapter : Adapter<CollectionsConnectionFields.Edge> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): CollectionsConnectionFields.Edge {
        var _collection: CollectionsConnectionFields.Collection? = null
        // Any selectName result other than 0 ends the loop. If no collection was read by then, the
        // !! below throws a NullPointerException instead of building an edge.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _collection = ElementsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CollectionsConnectionFields.Edge(
            collection = _collection!!
        )
    }

    override fun toJson(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CollectionsConnectionFields.Edge
    ) {
        // Writes the key first and then lets the delegate write the value, which keeps the output
        // in the shape fromJson reads back.
        writer.name("collection")
        ElementsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.collection)
    }

    /**
     * A name's position in this list is the index that selectName returns, so 0 means collection.
     */
    private val RESPONSE_NAMES: List<String> = listOf("collection")
}
