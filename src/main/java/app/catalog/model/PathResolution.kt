package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * One looked-up path segment and what it matches: CatalogTaxonomyMatch, CatalogCollectionMatch,
 * CatalogContentMatch or CatalogRedirectMatch, in the server's order.
 */
data class PathResolution(
    @field:SerializedName("identifier")
    val identifier: String,
    @field:SerializedName("matches")
    val matches: List<Any>
)
