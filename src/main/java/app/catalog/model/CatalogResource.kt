/*
 * Gson-mapped catalog resource record holding an id, a ResourceType, a Long contentLength, a url
 * and a string properties map; every field is non-null.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ResourceType
import com.google.gson.annotations.SerializedName

data class CatalogResource(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("type")
    val type: ResourceType,
    @field:SerializedName("contentLength")
    val contentLength: Long,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("properties")
    val properties: Map<String, String>
)
