/*
 * Builds the selection that fetches catalog subscriptions by a list of subscription codes, using
 * the shared app subscriptions connection fragment. It differs from the general subscriptions
 * query only in its argument list.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of SubscriptionsByCodesQuery's document; the fragments it shares are in FragmentSelections.
 */
object SubscriptionsByCodesQuerySelections {
    /**
     * subscriptionCodes is the only argument, so there is no filter, sort or page size here.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("subscriptionsConnection", obj("CatalogSubscriptionsConnection", "!"),
                typename,
                on("CatalogSubscriptionsConnection", FragmentSelections.appSubscriptionsConnectionFields),
                args = vars("subscriptionCodes"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
