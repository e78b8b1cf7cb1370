/*
 * Groups the item, subscription and publication-product lists into one value.
 */
package app.catalog.model

internal data class CatalogProducts(
    val contents: List<CatalogItem>,
    val subscriptions: List<AppSubscription>,
    val publicationProducts: List<PublicationProduct>,
)
