/*
 * Parses and re-serializes the data object of a PublicationsQuery response through three nested
 * adapters. The root reads catalog, the catalog adapter reads publicationsConnection, and the
 * connection adapter reads __typename and then hands the whole connection object to
 * LocalIssueDetailsConnectionAdapter. The connection is wrapped with obj(true), which buffers the
 * object so its reader can be rewound for the fragment. Writing mirrors reading: it emits
 * __typename and then the fragment's fields in the same JSON object.
 */
package adapters

import app.content.graphql.LocalIssueDetailsConnectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.PublicationsQuery

/**
 * Reads the response of PublicationsQuery: catalog, then publicationsConnection with its named fragment.
 */
object PublicationsQueryDataAdapter : Adapter<PublicationsQuery.Data> {
    /**
     * Names are matched by position, so index 0 here is the catalog branch in fromJson, and any
     * other result from selectName ends the loop.
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationsQuery.Data {
        var catalog: PublicationsQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when the response had no catalog field, so a missing
        // catalog fails the whole parse instead of yielding partial data.
        return PublicationsQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationsQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<PublicationsQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("publicationsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationsQuery.Catalog {
            var publicationsConnection: PublicationsQuery.PublicationsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the connection object in memory. The rewind in
                    // PublicationsConnectionAdapter depends on this, and toJson uses the same flag
                    // on the write side.
                    0 -> publicationsConnection = PublicationsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PublicationsQuery.Catalog(publicationsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationsQuery.Catalog) {
            writer.name("publicationsConnection")
            PublicationsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.publicationsConnection)
        }

        private object PublicationsConnectionAdapter : Adapter<PublicationsQuery.PublicationsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationsQuery.PublicationsConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // The fragment adapter parses the connection's fields at the same object level as
                // __typename, without an object wrapper of its own, and its result is stored in
                // Fragments.
                val publicationsConnectionFields = LocalIssueDetailsConnectionAdapter.fromJson(reader, customScalarAdapters)
                return PublicationsQuery.PublicationsConnection(__typename!!, PublicationsQuery.PublicationsConnection.Fragments(publicationsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationsQuery.PublicationsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // The fragment's fields are written into the object already opened by the
                // obj(true) wrapper, so they end up beside __typename rather than in a nested
                // object.
                LocalIssueDetailsConnectionAdapter.toJson(writer, customScalarAdapters, value.fragments.publicationsConnectionFields)
            }
        }
    }
}
