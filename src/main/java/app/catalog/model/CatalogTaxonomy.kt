/*
 * Gson-mapped taxonomy node with an id, a name, a type and string properties; only description,
 * parentId and contents may be null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * Thumbnails come in two maps: plain string values in thumbnails and CatalogThumbnail objects in
 * thumbnailsExtended; contents is a nullable Page of CatalogItem.
 */
data class CatalogTaxonomy(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("parentId")
    val parentId: String?,
    @field:SerializedName("thumbnails")
    val thumbnails: Map<String, String>,
    @field:SerializedName("thumbnailsExtended")
    val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @field:SerializedName("properties")
    val properties: Map<String, String>,
    @field:SerializedName("contents")
    val contents: Page<CatalogItem>?
)
