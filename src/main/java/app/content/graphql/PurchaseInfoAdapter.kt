/*
 * Converts a JSON object holding purchased and purchasedBy to and from
 * ContentData.PurchaseInfoData. fromJson accepts the two fields in any order, and PurchaserAdapter
 * handles each element of the list. toJson writes the fields back in a fixed order.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.raltalor.purple.android.catalog.type.PurchaseOption as Purchaser
import app.content.schema.PurchaserAdapter

/**
 * ## PurchaseInfo
 *
 * Whether the content was purchased and by whom.
 */
@Suppress("NullChecksToSafeCall")
object PurchaseInfoAdapter : Adapter<ContentData.PurchaseInfoData> {

    /**
     * The position of each name is the branch number matched in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("purchased", "purchasedBy")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ContentData.PurchaseInfoData {
        var purchased: Boolean? = null
        var purchasedBy: List<Purchaser>? = null
        while (true) {
            // selectName gives the index of the next field name in RESPONSE_NAMES, and any result
            // other than 0 or 1 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> purchasedBy = PurchaserAdapter.list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws when its field never appeared, so both fields are required even though
        // the locals start as null.
        return ContentData.PurchaseInfoData(
            purchased = purchased!!,
            purchasedBy = purchasedBy!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContentData.PurchaseInfoData
    ) {
        // Only names and values are written here, so the caller must open and close the
        // surrounding JSON object.
        writer.name("purchased")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
        writer.name("purchasedBy")
        PurchaserAdapter.list().toJson(writer, customScalarAdapters, value.purchasedBy)
    }
}
