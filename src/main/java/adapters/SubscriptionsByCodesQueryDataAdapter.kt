/*
 * Parses and re-serializes the data of a SubscriptionsByCodesQuery response along catalog and then
 * subscriptionsConnection, whose fields ContentsConnectionAdapter2 parses into the
 * appSubscriptionsConnectionFields fragment. Each nested adapter loops with selectName over its
 * single known name and enforces that field with !! once the loop ends. subscriptionsConnection is
 * read and written through obj(true), so its object is buffered and can be re-read by the fragment
 * after __typename. On output, __typename and the fragment's fields share one object.
 */
package adapters

import app.content.graphql.ContentsConnectionAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.SubscriptionsByCodesQuery

/**
 * Reads the response of SubscriptionsByCodesQuery: catalog, then subscriptionsConnection with its named fragment.
 */
object SubscriptionsByCodesQueryDataAdapter : Adapter<SubscriptionsByCodesQuery.Data> {
    /**
     * The list position is the value selectName returns, so catalog is 0 and is matched by the
     * when branch below.
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsByCodesQuery.Data {
        var catalog: SubscriptionsByCodesQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when the response lacks catalog.
        return SubscriptionsByCodesQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsByCodesQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<SubscriptionsByCodesQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("subscriptionsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsByCodesQuery.Catalog {
            var subscriptionsConnection: SubscriptionsByCodesQuery.SubscriptionsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The buffered obj(true) here is what allows the rewind inside
                    // SubscriptionsConnectionAdapter.
                    0 -> subscriptionsConnection = SubscriptionsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // subscriptionsConnection is required, and a missing one throws NullPointerException.
            return SubscriptionsByCodesQuery.Catalog(subscriptionsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsByCodesQuery.Catalog) {
            writer.name("subscriptionsConnection")
            SubscriptionsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.subscriptionsConnection)
        }

        private object SubscriptionsConnectionAdapter : Adapter<SubscriptionsByCodesQuery.SubscriptionsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsByCodesQuery.SubscriptionsConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // ContentsConnectionAdapter2 reads the connection's fields at the current level
                // without an object wrapper, and its result is kept in Fragments next to
                // __typename.
                val appSubscriptionsConnectionFields = ContentsConnectionAdapter2.fromJson(reader, customScalarAdapters)
                return SubscriptionsByCodesQuery.SubscriptionsConnection(__typename!!, SubscriptionsByCodesQuery.SubscriptionsConnection.Fragments(appSubscriptionsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsByCodesQuery.SubscriptionsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // Writes the fragment fields into the already-open connection object, after
                // __typename.
                ContentsConnectionAdapter2.toJson(writer, customScalarAdapters, value.fragments.appSubscriptionsConnectionFields)
            }
        }
    }
}
