/*
 * Gson-mapped flags for offer eligibility.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * trial is nullable, so an absent value stays distinct from false, while the other two flags are
 * plain Booleans.
 */
data class EligibilityInfo(
    @field:JsonField("trial")
    val trial: Boolean?,
    @field:JsonField("introductoryPricing")
    val introductoryPricing: Boolean,
    @field:JsonField("discountOffers")
    val discountOffers: Boolean,
)
