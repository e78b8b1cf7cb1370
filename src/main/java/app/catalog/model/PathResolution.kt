package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * One looked-up path segment and what it matches: CatalogTaxonomyMatch, CatalogCollectionMatch,
 * CatalogContentMatch or CatalogRedirectMatch, in the server's order.
 */
data class PathResolution(
    @field:c_2("identifier")
    val identifier: String,
    @field:c_2("matches")
    val matches: List<Any>
)
