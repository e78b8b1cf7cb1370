/*
 * Builds one catalog request that fetches everything tied to a product id: its contents,
 * subscriptions and publication products, each through a shared connection fragment. The three
 * connections are aliased contents, subscriptions and publicationProducts, and those aliases are
 * the keys the response uses.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of ProductsQuery's document; the fragments it shares are in FragmentSelections.
 */
object ProductsQuerySelections {
    /**
     * All three connection filters use the same shape, matching productId against the same
     * productId entry, so the three lists describe one product; if one filter is changed while the
     * others are not, the lists no longer line up.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("contentsConnection", obj("CatalogContentsConnection", "!"),
                typename,
                on("CatalogContentsConnection", FragmentSelections.contentsConnectionFields),
                alias = "contents",
                args = args("filter" to mapOf("productId" to mapOf("value" to v("productId")))),
            ),
            field("subscriptionsConnection", obj("CatalogSubscriptionsConnection", "!"),
                typename,
                on("CatalogSubscriptionsConnection", FragmentSelections.appSubscriptionsConnectionFields),
                alias = "subscriptions",
                args = args("filter" to mapOf("productId" to mapOf("value" to v("productId")))),
            ),
            field("publicationProductsConnection", obj("CatalogPublicationProductsConnection", "!"),
                typename,
                on("CatalogPublicationProductsConnection", FragmentSelections.publicationProductsConnectionFields),
                alias = "publicationProducts",
                args = args("filter" to mapOf("productId" to mapOf("value" to v("productId")))),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
