package app.catalog.model

import app.serialization.JsonField

/**
 * Three required flags about past receipts, with no nullable values and no defaults.
 */
internal data class HistoricReceiptInfo(

    @JsonField("hadPurchased")
    val hadPurchased: Boolean,

    @JsonField("hadTrial")
    val hadTrial: Boolean,

    @JsonField("hadIntroductoryPricing")
    val hadIntroductoryPricing: Boolean
)
