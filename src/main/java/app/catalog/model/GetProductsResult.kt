package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four lists are non-nullable, so an absent group needs an empty list.
 */
internal data class GetProductsResult(
    @c_2("contents")
    val contents: List<CatalogItem>,
    @c_2("subscriptions")
    val subscriptions: List<AppSubscription>,
    @c_2("publicationProducts")
    val publicationProducts: List<PublicationProduct>,
    @c_2("issues")
    val issues: List<CatalogIssue>
)
