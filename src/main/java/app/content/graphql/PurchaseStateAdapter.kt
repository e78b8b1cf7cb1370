/*
 * Reads and writes the purchase state of IssueSyncConnectionFields: a required purchased flag and
 * a required list of purchase options, each option handled by the aliased PurchaserAdapter. The
 * import aliases let the code refer to the schema types as PurchasedByAdapter and PurchasedBy.
 */
package app.content.graphql

import app.content.schema.PurchaserAdapter as PurchasedByAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.raltalor.purple.android.catalog.type.PurchaseOption as PurchasedBy

object PurchaseStateAdapter : Adapter<IssueSyncConnectionFields.PurchaseData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncConnectionFields.PurchaseData {
        var purchased: Boolean? = null
        var purchasedBy: List<PurchasedBy>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // list() expects a JSON array and decodes each element with PurchasedByAdapter; an
                // empty array yields an empty list.
                1 -> purchasedBy = PurchasedByAdapter.list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // purchased=false is a valid value; the !! checks throw only when a field never appeared.
        return IssueSyncConnectionFields.PurchaseData(purchased = purchased!!, purchasedBy = purchasedBy!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncConnectionFields.PurchaseData) {
        writer.name("purchased")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
        writer.name("purchasedBy")
        PurchasedByAdapter.list().toJson(writer, customScalarAdapters, value.purchasedBy)
    }

    private val RESPONSE_NAMES = listOf("purchased", "purchasedBy")
}
