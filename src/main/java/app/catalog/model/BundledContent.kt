/*
 * Pairs an id string with one CatalogPost, mapped by Gson field names.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class BundledContent(
    @SerializedName("id")
    val id: String,
    @SerializedName("post")
    val post: CatalogPost,
)
