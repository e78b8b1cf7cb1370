package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The current receipt of a subscription; the dates are epoch milliseconds, autoResumeDate may be
 * null.
 */
internal data class ReceiptInfo(

    @JsonField("isTrialPeriod")
    val isTrialPeriod: Boolean,

    @JsonField("isIntroOfferPeriod")
    val isIntroOfferPeriod: Boolean,

    @JsonField("expirationDate")
    val expirationDate: Long,

    @JsonField("autoResumeDate")
    val autoResumeDate: Long?,

    @JsonField("autoRenewing")
    val autoRenewing: Boolean
)
