package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * description, parentId and contents may be null; thumbnailsExtended holds CatalogThumbnail
 * objects alongside the plain string thumbnails map.
 */
data class CatalogTaxonomy(
    @field:c_2("id")
    val id: String,
    @field:c_2("name")
    val name: String,
    @field:c_2("description")
    val description: String?,
    @field:c_2("type")
    val type: String,
    @field:c_2("parentId")
    val parentId: String?,
    @field:c_2("thumbnails")
    val thumbnails: Map<String, String>,
    @field:c_2("thumbnailsExtended")
    val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @field:c_2("properties")
    val properties: Map<String, String>,
    @field:c_2("contents")
    val contents: Page<CatalogItem>?
)
