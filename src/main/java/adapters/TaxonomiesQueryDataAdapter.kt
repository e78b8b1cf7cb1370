/*
 * Decodes and encodes TaxonomiesQuery data as three nested levels: Data holds catalog, catalog
 * holds taxonomiesConnection, and the connection holds __typename plus page-connection fields read
 * by PageConnectionAdapter. Each fromJson pulls its one known field with selectName and fails with
 * NullPointerException through !! if that field never appeared. The innermost adapter rewinds its
 * object, so the connection is wrapped with obj(true) on both the read and the write path, which
 * buffers it.
 */
package adapters

import app.content.graphql.PageConnectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.TaxonomiesQuery

/**
 * Reads the response of TaxonomiesQuery: catalog, then taxonomiesConnection with its named fragment.
 */
object TaxonomiesQueryDataAdapter : Adapter<TaxonomiesQuery.Data> {
    /**
     * Field names given to selectName; index 0 is "catalog".
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomiesQuery.Data {
        var catalog: TaxonomiesQuery.Catalog? = null
        // The loop stores the value at index 0 and stops on any other result from selectName, such
        // as reaching the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "catalog" leaves the variable null, and !! throws, so the whole read
        // fails rather than returning partial data.
        return TaxonomiesQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomiesQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<TaxonomiesQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("taxonomiesConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomiesQuery.Catalog {
            var taxonomiesConnection: TaxonomiesQuery.TaxonomiesConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the connection object, which is what lets
                    // TaxonomiesConnectionAdapter call rewind on it.
                    0 -> taxonomiesConnection = TaxonomiesConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TaxonomiesQuery.Catalog(taxonomiesConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomiesQuery.Catalog) {
            writer.name("taxonomiesConnection")
            TaxonomiesConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.taxonomiesConnection)
        }

        private object TaxonomiesConnectionAdapter : Adapter<TaxonomiesQuery.TaxonomiesConnection> {
            /**
             * Only __typename is read directly; every other field of the object is left to the
             * fragment adapter.
             */
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomiesQuery.TaxonomiesConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // After the rewind PageConnectionAdapter reads the whole object from its first
                // field, including __typename.
                val taxonomyFields = PageConnectionAdapter.fromJson(reader, customScalarAdapters)
                // A missing __typename makes !! throw even when the fragment read succeeded.
                return TaxonomiesQuery.TaxonomiesConnection(__typename!!, TaxonomiesQuery.TaxonomiesConnection.Fragments(taxonomyFields))
            }

            /**
             * The fragment's fields are written into the same object right after __typename, with
             * no key of their own, matching how fromJson reads both from one object.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomiesQuery.TaxonomiesConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                PageConnectionAdapter.toJson(writer, customScalarAdapters, value.fragments.taxonomyFields)
            }
        }
    }
}
