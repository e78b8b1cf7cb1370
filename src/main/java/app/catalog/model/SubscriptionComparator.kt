package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Offers only index and property ordering, and both default to null.
 */
data class SubscriptionComparator(
    @c_2("index")
    val index: IntComparator? = null,
    @c_2("property")
    val property: Property? = null,
)
