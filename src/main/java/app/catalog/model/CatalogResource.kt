package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ResourceType
import com.google.gson.annotations.SerializedName as c_2

/**
 * A resource attached to a catalog entry; contentLength is a Long, so sizes past the Int range
 * still fit.
 */
data class CatalogResource(
    @field:c_2("id")
    val id: String,
    @field:c_2("type")
    val type: ResourceType,
    @field:c_2("contentLength")
    val contentLength: Long,
    @field:c_2("url")
    val url: String,
    @field:c_2("properties")
    val properties: Map<String, String>
)
