/*
 * Decodes the ElementsQuery response along catalog → collectionsConnection and encodes it back in
 * the same shape. Each level loops over selectName until it returns an index it doesn't handle,
 * then insists on its field with !!. The connection is read through obj(true), which buffers that
 * object. Its adapter can then take __typename, rewind, and pass the whole object to
 * CollectionsConnectionFieldsAdapter as the fragment.
 */
package adapters

import app.content.graphql.CollectionsConnectionFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.ElementsQuery

/**
 * Reads the response of ElementsQuery: catalog, then collectionsConnection with its named fragment.
 */
object ElementsQueryDataAdapter : Adapter<ElementsQuery.Data> {
    /**
     * selectName returns 0 for catalog, and every other result ends the loop in fromJson.
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsQuery.Data {
        var catalog: ElementsQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the catalog object, so CatalogAdapter only deals with the
                // names inside it.
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a catalog field the !! throws NullPointerException. If catalog comes twice, the
        // second one is kept.
        return ElementsQuery.Data(catalog!!)
    }

    /**
     * Writes the name and then the catalog object into an outer object the caller must have
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<ElementsQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("collectionsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsQuery.Catalog {
            var collectionsConnection: ElementsQuery.CollectionsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) reads the connection object into a buffer, and the rewind inside
                    // CollectionsConnectionAdapter only works on that buffered reader.
                    0 -> collectionsConnection = CollectionsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ElementsQuery.Catalog(collectionsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsQuery.Catalog) {
            writer.name("collectionsConnection")
            CollectionsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.collectionsConnection)
        }

        private object CollectionsConnectionAdapter : Adapter<ElementsQuery.CollectionsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsQuery.CollectionsConnection {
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
                val collectionsConnectionFields = CollectionsConnectionFieldsAdapter.fromJson(reader, customScalarAdapters)
                // A missing __typename throws at the !!. The fragment result is wrapped in
                // Fragments next to it.
                return ElementsQuery.CollectionsConnection(__typename!!, ElementsQuery.CollectionsConnection.Fragments(collectionsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsQuery.CollectionsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // The fragment adapter writes its fields into the same connection object right
                // after __typename, with no field name of its own.
                CollectionsConnectionFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.collectionsConnectionFields)
            }
        }
    }
}
