/*
 * Describes one redirect as Gson maps it: an id, an identifier, a redirect type, a target string
 * and an integer status code.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.RedirectType
import com.google.gson.annotations.SerializedName

data class CatalogRedirect(
    @SerializedName("id")
    val id: String,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("type")
    val type: RedirectType,
    @SerializedName("target")
    val target: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
