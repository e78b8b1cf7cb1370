/*
 * Describes a menu by id and name, with string key-value properties and an optional list of items.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class CatalogMenu(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("properties") val properties: Map<String, String>,
    @field:SerializedName("items") val items: List<CatalogMenuItem>?
)
