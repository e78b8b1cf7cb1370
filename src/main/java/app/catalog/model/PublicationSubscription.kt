/*
 * Pairs a publication id with a flag for whether all content unlocks during the period.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class PublicationSubscription(
    @SerializedName("publicationId")
    val publicationId: String,
    @SerializedName("unlocksAllContentDuringPeriod")
    val unlocksAllContentDuringPeriod: Boolean
)
