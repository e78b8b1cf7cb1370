/*
 * Records three past-purchase flags as non-null Booleans.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three flags are required, and each maps to the JSON key of the same name.
 */
internal data class HistoricReceiptInfo(

    @JsonField("hadPurchased")
    val hadPurchased: Boolean,

    @JsonField("hadTrial")
    val hadTrial: Boolean,

    @JsonField("hadIntroductoryPricing")
    val hadIntroductoryPricing: Boolean
)
