/*
 * Builds the selection for a filtered, sorted and paged list of catalog subscriptions, using the
 * shared app subscriptions connection fragment. The field set matches the by-codes query, so both
 * return subscriptions in the same shape.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of SubscriptionsQuery's document; the fragments it shares are in FragmentSelections.
 */
object SubscriptionsQuerySelections {
    /**
     * Paging goes through filter, sort, first and after; the catalog takes the app, device and
     * authorization entries.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("subscriptionsConnection", obj("CatalogSubscriptionsConnection", "!"),
                typename,
                on("CatalogSubscriptionsConnection", FragmentSelections.appSubscriptionsConnectionFields),
                args = vars("filter", "sort", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
