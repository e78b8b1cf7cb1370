/*
 * Carries the same fields as CatalogRedirect, but the redirect type is stored under redirectType.
 * Here, type names the path segment match kind and defaults to REDIRECT when Kotlin callers omit
 * it.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.raltalor.purple.android.catalog.graphql.RedirectType
import com.google.gson.annotations.SerializedName

data class CatalogRedirectMatch(
    @SerializedName("type")
    val type: PathSegmentMatchType = PathSegmentMatchType.REDIRECT,
    @SerializedName("id")
    val id: String,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("redirectType")
    val redirectType: RedirectType,
    @SerializedName("target")
    val target: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
