/*
 * Groups four lists that Gson reads from the keys contents, subscriptions, publicationProducts and
 * issues. Being internal, it is visible only within its module.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

internal data class GetProductsResult(
    @SerializedName("contents")
    val contents: List<CatalogItem>,
    @SerializedName("subscriptions")
    val subscriptions: List<AppSubscription>,
    @SerializedName("publicationProducts")
    val publicationProducts: List<PublicationProduct>,
    @SerializedName("issues")
    val issues: List<CatalogIssue>
)
