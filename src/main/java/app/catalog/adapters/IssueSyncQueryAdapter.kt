/*
 * Converts the IssueSyncQuery response between JSON and its Kotlin model with one nested adapter
 * per level. The top adapter reads the catalog object. The catalog adapter reads
 * contentsConnection. The connection adapter reads __typename, then passes the same object to
 * ConnectionAdapter for the fragment's fields. Reading and writing follow the same levels in the
 * same order. The connection is always opened with obj(true) because its adapter calls rewind(),
 * which needs the object buffered first.
 */
package app.catalog.adapters

import app.content.graphql.ConnectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.IssueSyncQuery

/**
 * Reads the response of IssueSyncQuery: catalog, then contentsConnection with its named fragment.
 */
object IssueSyncQueryAdapter : Adapter<IssueSyncQuery.Data> {
    /**
     * selectName returns the index of the matched name in this list, so 0 stands for "catalog".
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncQuery.Data {
        var catalog: IssueSyncQuery.Catalog? = null
        while (true) {
            // The loop runs until selectName returns anything other than 0, which includes
            // reaching the end of the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws when no catalog field was read, so a response without catalog fails here
        // instead of producing a partial Data.
        return IssueSyncQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<IssueSyncQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("contentsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncQuery.Catalog {
            var contentsConnection: IssueSyncQuery.ContentsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Passing true asks for a buffered object adapter; without it, the rewind() in
                    // ContentsConnectionAdapter would have no buffered copy of the object to go
                    // back over.
                    0 -> contentsConnection = ContentsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return IssueSyncQuery.Catalog(contentsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncQuery.Catalog) {
            writer.name("contentsConnection")
            ContentsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.contentsConnection)
        }

        private object ContentsConnectionAdapter : Adapter<IssueSyncQuery.ContentsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncQuery.ContentsConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // Because the reader was rewound, ConnectionAdapter starts again at the object's
                // first field and can read fields that come before or after __typename.
                val issueSyncConnectionFields = ConnectionAdapter.fromJson(reader, customScalarAdapters)
                return IssueSyncQuery.ContentsConnection(__typename!!, IssueSyncQuery.ContentsConnection.Fragments(issueSyncConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncQuery.ContentsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // No name is written for the fragment; its adapter writes its fields straight into
                // the same object, after __typename.
                ConnectionAdapter.toJson(writer, customScalarAdapters, value.fragments.issueSyncConnectionFields)
            }
        }
    }
}
