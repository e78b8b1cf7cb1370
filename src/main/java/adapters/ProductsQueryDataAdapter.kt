/*
 * Decodes the ProductsQuery response into Data and writes it back. The catalog object carries
 * three required connections, contents, subscriptions and publicationProducts, each matched by its
 * index in the names list. Each connection is read through obj(true), so its adapter can take
 * __typename, rewind the buffered object and hand all of it to a fragment adapter. Those are
 * PageListAdapter, ContentsConnectionAdapter2 and CatalogWrapperFragmentAdapter in turn. Writing
 * mirrors this, with each fragment adding its fields to the object that already holds __typename.
 */
package adapters

import app.content.graphql.CatalogWrapperFragmentAdapter
import app.content.graphql.ContentsConnectionAdapter2
import app.content.graphql.PageListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.ProductsQuery

/**
 * Reads the response of ProductsQuery: catalog with its contents, subscriptions and publication products.
 */
object ProductsQueryDataAdapter : Adapter<ProductsQuery.Data> {
    /**
     * This is the only name looked for at the top level, and selectName gives 0 for it.
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsQuery.Data {
        var catalog: ProductsQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing catalog throws NullPointerException at the !! instead of yielding null.
        return ProductsQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<ProductsQuery.Catalog> {
        /**
         * The position in this list is the index selectName returns, so the when branches 0, 1 and
         * 2 must stay in this order.
         */
        private val RESPONSE_NAMES = listOf("contents", "subscriptions", "publicationProducts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsQuery.Catalog {
            var contents: ProductsQuery.Contents? = null
            var subscriptions: ProductsQuery.Subscriptions? = null
            var publicationProducts: ProductsQuery.PublicationProducts? = null
            while (true) {
                // Each name is matched by its index. For fields sent as subscriptions, contents,
                // publicationProducts the results are 1, 0, 2, and the loop ends on the first
                // result with no branch.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each connection object, which the rewind in its adapter
                    // requires.
                    0 -> contents = ContentsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> subscriptions = SubscriptionsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    2 -> publicationProducts = PublicationProductsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three connections are required. The !! checks run left to right, so a missing
            // contents throws before the others are checked.
            return ProductsQuery.Catalog(contents!!, subscriptions!!, publicationProducts!!)
        }

        /**
         * Writes the three connections in a fixed order, whatever order they were read in, inside
         * an object the caller has opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsQuery.Catalog) {
            writer.name("contents")
            ContentsAdapter.obj(true).toJson(writer, customScalarAdapters, value.contents)
            writer.name("subscriptions")
            SubscriptionsAdapter.obj(true).toJson(writer, customScalarAdapters, value.subscriptions)
            writer.name("publicationProducts")
            PublicationProductsAdapter.obj(true).toJson(writer, customScalarAdapters, value.publicationProducts)
        }

        /**
         * Reads __typename, rewinds, and lets PageListAdapter read the same contents object as its
         * fragment.
         */
        private object ContentsAdapter : Adapter<ProductsQuery.Contents> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsQuery.Contents {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // The fragment's fields come only from this second pass over the buffered object.
                val contentsConnectionFields = PageListAdapter.fromJson(reader, customScalarAdapters)
                // A missing __typename throws at the !!. The fragment result sits in Fragments
                // beside it.
                return ProductsQuery.Contents(__typename!!, ProductsQuery.Contents.Fragments(contentsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsQuery.Contents) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // PageListAdapter adds its fields to the same object after __typename, without a
                // field name of its own.
                PageListAdapter.toJson(writer, customScalarAdapters, value.fragments.contentsConnectionFields)
            }
        }

        /**
         * Does the same two-pass read as ContentsAdapter, with ContentsConnectionAdapter2 as the
         * fragment reader.
         */
        private object SubscriptionsAdapter : Adapter<ProductsQuery.Subscriptions> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsQuery.Subscriptions {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                val appSubscriptionsConnectionFields = ContentsConnectionAdapter2.fromJson(reader, customScalarAdapters)
                // The fragment result is stored as appSubscriptionsConnectionFields, and a missing
                // __typename throws at the !!.
                return ProductsQuery.Subscriptions(__typename!!, ProductsQuery.Subscriptions.Fragments(appSubscriptionsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsQuery.Subscriptions) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // The fragment's fields are written into the subscriptions object after
                // __typename.
                ContentsConnectionAdapter2.toJson(writer, customScalarAdapters, value.fragments.appSubscriptionsConnectionFields)
            }
        }

        /**
         * Does the same two-pass read again, here with CatalogWrapperFragmentAdapter as the
         * fragment reader.
         */
        private object PublicationProductsAdapter : Adapter<ProductsQuery.PublicationProducts> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsQuery.PublicationProducts {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                val publicationProductsConnectionFields = CatalogWrapperFragmentAdapter.fromJson(reader, customScalarAdapters)
                // A missing __typename throws at the !!. The fragment result is stored as
                // publicationProductsConnectionFields.
                return ProductsQuery.PublicationProducts(__typename!!, ProductsQuery.PublicationProducts.Fragments(publicationProductsConnectionFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsQuery.PublicationProducts) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // CatalogWrapperFragmentAdapter writes its fields into the publicationProducts
                // object right after __typename.
                CatalogWrapperFragmentAdapter.toJson(writer, customScalarAdapters, value.fragments.publicationProductsConnectionFields)
            }
        }
    }
}
