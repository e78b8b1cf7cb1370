package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a publication id with whether the subscription unlocks all content during its period.
 */
data class PublicationSubscription(
    @c_2("publicationId")
    val publicationId: String,
    @c_2("unlocksAllContentDuringPeriod")
    val unlocksAllContentDuringPeriod: Boolean
)
