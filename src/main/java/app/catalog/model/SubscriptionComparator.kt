/*
 * Sort criteria for subscriptions, by index or Property, both null by default.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class SubscriptionComparator(
    @SerializedName("index")
    val index: IntComparator? = null,
    @SerializedName("property")
    val property: Property? = null,
)
