/*
 * Decodes the ContentsQuery response along the path catalog → contentsConnection, and encodes it
 * back in the same shape. Each level loops over selectName until it returns an index it doesn't
 * handle, then requires its field with !!. The connection is read through obj(true), which buffers
 * that object. Its adapter can then take __typename, rewind, and hand the whole object to
 * PageListAdapter as the fragment data.
 */
package adapters

import app.content.graphql.PageListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.ContentsQuery

/**
 * Reads the response of ContentsQuery: catalog, then contentsConnection with its named fragment.
 */
object ContentsQueryDataAdapter : Adapter<ContentsQuery.Data> {
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsQuery.Data {
        var catalog: ContentsQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the catalog object, so CatalogAdapter deals only with the
                // names inside it.
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing catalog ends in a NullPointerException rather than a null Data. If catalog
        // comes twice, the second one is kept.
        return ContentsQuery.Data(catalog!!)
    }

    /**
     * Writes the name and then the catalog object, so the caller must already have opened the
     * outer object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<ContentsQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("contentsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsQuery.Catalog {
            var contentsConnection: ContentsQuery.ContentsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) reads the connection object into a buffer, and the rewind inside
                    // ContentsConnectionAdapter only works on that buffered reader.
                    0 -> contentsConnection = ContentsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ContentsQuery.Catalog(contentsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsQuery.Catalog) {
            writer.name("contentsConnection")
            ContentsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.contentsConnection)
        }

        private object ContentsConnectionAdapter : Adapter<ContentsQuery.ContentsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsQuery.ContentsConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // The loop above looks only for __typename. All of the fragment's fields are
                // parsed here, from the rewound reader.
                val contentsConnectionFields = PageListAdapter.fromJson(reader, customScalarAdapters)
                // A missing __typename throws at the !!. The fragment result is wrapped in
                // Fragments beside it.
                return ContentsQuery.ContentsConnection(__typename!!, ContentsQuery.ContentsConnection.Fragments(contentsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsQuery.ContentsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // PageListAdapter writes its fields straight into the same connection object right
                // after __typename, with no field name of its own, matching how fromJson read
                // them.
                PageListAdapter.toJson(writer, customScalarAdapters, value.fragments.contentsConnectionFields)
            }
        }
    }
}
