package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * items may be null, unlike properties; id and name are required.
 */
data class CatalogMenu(
    @field:c_2("id") val id: String,
    @field:c_2("name") val name: String,
    @field:c_2("properties") val properties: Map<String, String>,
    @field:c_2("items") val items: List<CatalogMenuItem>?
)
