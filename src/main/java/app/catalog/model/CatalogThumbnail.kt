package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are required; properties holds extra string key-value pairs.
 */
data class CatalogThumbnail(
    @field:c_2("kind")
    val kind: String,
    @field:c_2("url")
    val url: String,
    @field:c_2("properties")
    val properties: Map<String, String>
)
