/*
 * Converts the JSON response of SubscriptionsQuery into data classes and back along the path
 * catalog, then subscriptionsConnection. Each level has its own adapter, whose fromJson loop
 * stores values by the index selectName returns. The connection level keeps only __typename
 * itself. It then rewinds and lets ContentsConnectionAdapter2 read the same object into the
 * fragment. CatalogAdapter wraps that level with obj(true) so the object is buffered and the
 * rewind can replay it. toJson follows the same path and merges the fragment's fields into the
 * connection object.
 */
package adapter

import app.content.graphql.ContentsConnectionAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.SubscriptionsQuery

/**
 * Reads the response of SubscriptionsQuery: catalog, then subscriptionsConnection with its named fragment.
 */
object SubscriptionsDataAdapter : Adapter<SubscriptionsQuery.SubscriptionsData> {
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsQuery.SubscriptionsData {
        // Null if no catalog key arrives before the loop ends; the !! on return then throws
        // NullPointerException.
        var catalog: SubscriptionsQuery.SubscriptionsCatalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps the read in begin and end object calls, so CatalogAdapter sees only
                // the inner fields.
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubscriptionsQuery.SubscriptionsData(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsQuery.SubscriptionsData) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<SubscriptionsQuery.SubscriptionsCatalog> {
        private val RESPONSE_NAMES = listOf("subscriptionsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsQuery.SubscriptionsCatalog {
            var subscriptionsConnection: SubscriptionsQuery.SubscriptionsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered with obj(true) because the connection adapter rewinds; rewind needs
                    // this buffered reader.
                    0 -> subscriptionsConnection = SubscriptionsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubscriptionsQuery.SubscriptionsCatalog(subscriptionsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsQuery.SubscriptionsCatalog) {
            writer.name("subscriptionsConnection")
            SubscriptionsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.subscriptionsConnection)
        }

        private object SubscriptionsConnectionAdapter : Adapter<SubscriptionsQuery.SubscriptionsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsQuery.SubscriptionsConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The loop stops as soon as selectName gives anything other than 0, so at
                        // most __typename is stored before the rewind.
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // The fragment result is stored as appSubscriptionsConnectionFields, while the
                // adapter is named ContentsConnectionAdapter2; both names are kept as they stand.
                val appSubscriptionsConnectionFields = ContentsConnectionAdapter2.fromJson(reader, customScalarAdapters)
                // __typename!! runs after the fragment read, so a response without __typename
                // fails only at this point.
                return SubscriptionsQuery.SubscriptionsConnection(__typename!!, SubscriptionsQuery.SubscriptionsConnection.SubscriptionsFragments(appSubscriptionsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsQuery.SubscriptionsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // The fragment adapter writes its fields into the same object as __typename, with
                // no name of its own.
                ContentsConnectionAdapter2.toJson(writer, customScalarAdapters, value.fragments.appSubscriptionsConnectionFields)
            }
        }
    }
}
