/*
 * Gson-mapped thumbnail entry with a kind, a url and a string properties map, all non-null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class CatalogThumbnail(
    @field:SerializedName("kind")
    val kind: String,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("properties")
    val properties: Map<String, String>
)
