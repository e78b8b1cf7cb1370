package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.raltalor.purple.android.catalog.graphql.RedirectType
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same fields as CatalogRedirect, with its type renamed redirectType. type defaults to REDIRECT.
 */
data class CatalogRedirectMatch(
    @c_2("type")
    val type: PathSegmentMatchType = PathSegmentMatchType.REDIRECT,
    @c_2("id")
    val id: String,
    @c_2("identifier")
    val identifier: String,
    @c_2("redirectType")
    val redirectType: RedirectType,
    @c_2("target")
    val target: String,
    @c_2("statusCode")
    val statusCode: Int
)
