/*
 * Maps a JSON object with three booleans, hadPurchased, hadTrial and hadIntroductoryPricing, to
 * AppSubscriptionMetadataFields.PurchaseStatusData and back. fromJson collects the names in any
 * order into nullable locals, then requires all three. toJson emits them in list order and does
 * not open or close the object itself.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * ### PurchaseStatus
 *
 * Reads and writes whether a purchase, a trial or an introductory pricing was had.
 */
@Suppress("NullChecksToSafeCall")
object PurchaseStatusAdapter : Adapter<AppSubscriptionMetadataFields.PurchaseStatusData> {

    /**
     * Positions 0, 1 and 2 of this list pick the matching branches in fromJson, so the list and
     * the when must stay aligned.
     */
    private val RESPONSE_NAMES = listOf("hadPurchased", "hadTrial", "hadIntroductoryPricing")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AppSubscriptionMetadataFields.PurchaseStatusData {
        // Null marks a field not yet seen, and a field that appears twice keeps its last value.
        var hadPurchased: Boolean? = null
        var hadTrial: Boolean? = null
        var hadIntroductoryPricing: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hadPurchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hadTrial = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> hadIntroductoryPricing = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If hadTrial never appeared, hadTrial!! throws here even when the other two were read, so
        // a partial object fails instead of getting defaults.
        return AppSubscriptionMetadataFields.PurchaseStatusData(
            hadPurchased = hadPurchased!!,
            hadTrial = hadTrial!!,
            hadIntroductoryPricing = hadIntroductoryPricing!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AppSubscriptionMetadataFields.PurchaseStatusData
    ) {
        writer.name("hadPurchased")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPurchased)
        writer.name("hadTrial")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadTrial)
        writer.name("hadIntroductoryPricing")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadIntroductoryPricing)
    }
}
