package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.RedirectType
import com.google.gson.annotations.SerializedName as c_2

/**
 * One redirect: its identifier, type, target and statusCode as a plain Int.
 */
data class CatalogRedirect(
    @c_2("id")
    val id: String,
    @c_2("identifier")
    val identifier: String,
    @c_2("type")
    val type: RedirectType,
    @c_2("target")
    val target: String,
    @c_2("statusCode")
    val statusCode: Int
)
