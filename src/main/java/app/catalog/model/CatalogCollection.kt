/*
 * Holds a collection's id, name and string properties, plus a page of its elements that may be
 * null rather than an empty page.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class CatalogCollection(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("properties") val properties: Map<String, String>,
    @SerializedName("elements") val elements: Page<CatalogElement>?
)
