/*
 * Decodes the AppMetadataQuery response, catalog → activePurchases, into Data and writes it back
 * in the same shape. Each level loops over selectName for its one known name and then requires
 * that field with !!. The purchase list is handed to PurchaserAdapter one element at a time
 * through list().
 */
package adapters

import app.content.schema.PurchaserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.AppMetadataQuery
import com.raltalor.purple.android.catalog.type.PurchaseOption

/**
 * Reads the response of AppMetadataQuery: catalog with its active purchase options.
 */
object MetadataQueryDataAdapter : Adapter<AppMetadataQuery.Data> {
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppMetadataQuery.Data {
        var catalog: AppMetadataQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without catalog throws NullPointerException at the !!.
        return AppMetadataQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppMetadataQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<AppMetadataQuery.Catalog> {
        /**
         * selectName gives 0 for activePurchases, and any other result ends the loop.
         */
        private val RESPONSE_NAMES = listOf("activePurchases")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppMetadataQuery.Catalog {
            var activePurchases: List<PurchaseOption>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() consumes the JSON array and calls PurchaserAdapter once per element,
                    // without an obj() wrapper around each, so an empty array gives an empty list.
                    0 -> activePurchases = PurchaserAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty list passes the !!; only a missing activePurchases field throws.
            return AppMetadataQuery.Catalog(activePurchases!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppMetadataQuery.Catalog) {
            writer.name("activePurchases")
            // Writes the list back as a JSON array through the same element adapter.
            PurchaserAdapter.list().toJson(writer, customScalarAdapters, value.activePurchases)
        }
    }
}
