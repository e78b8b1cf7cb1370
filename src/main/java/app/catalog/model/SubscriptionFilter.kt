package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AND and OR nest SubscriptionFilter recursively; every criterion, including purchased, defaults
 * to null.
 */
data class SubscriptionFilter(
    @c_2("AND")
    val and: List<SubscriptionFilter>? = null,
    @c_2("OR")
    val or: List<SubscriptionFilter>? = null,
    @c_2("productId")
    val productId: StringFilter? = null,
    @c_2("purchased")
    val purchased: BooleanFilter? = null,
    @c_2("publication")
    val publication: PublicationFilter? = null,
    @c_2("properties")
    val properties: MapFilter? = null,
)
