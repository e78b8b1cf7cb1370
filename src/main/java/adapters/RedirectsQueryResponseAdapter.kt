/*
 * Parses and re-serializes the data of a RedirectsQuery response along catalog and then
 * redirectsConnection, where PageConnectionAdapter2 supplies the fragment stored under
 * redirectConnectionFields. Each level loops over selectName until it stops returning a listed
 * index, then enforces its required field with !!. redirectsConnection is read and written through
 * obj(true), so its object is buffered and the fragment can re-read it after __typename has been
 * consumed.
 */
package adapters

import app.content.graphql.PageConnectionAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.RedirectsQuery

/**
 * Reads the response of RedirectsQuery: catalog, then redirectsConnection with its named fragment.
 */
object RedirectsQueryResponseAdapter : Adapter<RedirectsQuery.Data> {
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectsQuery.Data {
        var catalog: RedirectsQuery.Catalog? = null
        while (true) {
            // RESPONSE_NAMES holds a single name, so 0 is the only match, and any other value
            // leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without catalog throws NullPointerException here rather than returning a Data
        // with a null field.
        return RedirectsQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedirectsQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<RedirectsQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("redirectsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectsQuery.Catalog {
            var redirectsConnection: RedirectsQuery.RedirectsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) makes this a buffered object, and the rewind in
                    // RedirectsConnectionAdapter relies on that buffering; toJson passes the same
                    // flag.
                    0 -> redirectsConnection = RedirectsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RedirectsQuery.Catalog(redirectsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedirectsQuery.Catalog) {
            writer.name("redirectsConnection")
            RedirectsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.redirectsConnection)
        }

        private object RedirectsConnectionAdapter : Adapter<RedirectsQuery.RedirectsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectsQuery.RedirectsConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                val redirectConnectionFields = PageConnectionAdapter2.fromJson(reader, customScalarAdapters)
                // __typename is still required through !!, and the typename and the fragment
                // result are stored side by side.
                return RedirectsQuery.RedirectsConnection(__typename!!, RedirectsQuery.RedirectsConnection.Fragments(redirectConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedirectsQuery.RedirectsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // Fragment fields are written into the same object after __typename, not as a
                // nested object.
                PageConnectionAdapter2.toJson(writer, customScalarAdapters, value.fragments.redirectConnectionFields)
            }
        }
    }
}
