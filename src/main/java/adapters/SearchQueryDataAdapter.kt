/*
 * Parses and re-serializes the data of a SearchQuery response along catalog and then
 * contentSearchConnection, with SearchResultConnectionAdapter filling the
 * searchResultConnectionFields fragment. Each adapter loops on selectName over its one known name,
 * then requires that field with !!. The connection is buffered by obj(true), so after its
 * __typename is read the reader can be rewound and the fragment parses the whole object again.
 * Serialization writes __typename and then the fragment fields into that same object.
 */
package adapters

import app.content.graphql.SearchResultConnectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.SearchQuery

/**
 * Reads the response of SearchQuery: catalog, then contentSearchConnection with its named fragment.
 */
object SearchQueryDataAdapter : Adapter<SearchQuery.Data> {
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Data {
        var catalog: SearchQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // catalog uses plain, unbuffered obj(), because nothing at this level rewinds.
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing catalog throws NullPointerException, and no partial SearchQuery.Data is built.
        return SearchQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<SearchQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("contentSearchConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Catalog {
            var contentSearchConnection: SearchQuery.ContentSearchConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) is required here, because ContentSearchConnectionAdapter rewinds
                    // the reader and that depends on the object being buffered.
                    0 -> contentSearchConnection = ContentSearchConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SearchQuery.Catalog(contentSearchConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Catalog) {
            writer.name("contentSearchConnection")
            ContentSearchConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.contentSearchConnection)
        }

        private object ContentSearchConnectionAdapter : Adapter<SearchQuery.ContentSearchConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ContentSearchConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // The fragment adapter reads this object's fields directly, at the same level as
                // __typename, and is not wrapped in obj().
                val searchResultConnectionFields = SearchResultConnectionAdapter.fromJson(reader, customScalarAdapters)
                return SearchQuery.ContentSearchConnection(__typename!!, SearchQuery.ContentSearchConnection.Fragments(searchResultConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ContentSearchConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // These fields go into the object opened around the connection, immediately after
                // __typename.
                SearchResultConnectionAdapter.toJson(writer, customScalarAdapters, value.fragments.searchResultConnectionFields)
            }
        }
    }
}
