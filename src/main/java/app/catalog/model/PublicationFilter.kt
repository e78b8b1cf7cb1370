/*
 * Forms a recursive filter tree: AND and OR hold nested PublicationFilter lists, while the other
 * fields filter on id, type, language, properties and contents.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so PublicationFilter() sets none of them.
 */
data class PublicationFilter(
    @field:SerializedName("AND") val and: List<PublicationFilter>? = null,
    @field:SerializedName("OR") val or: List<PublicationFilter>? = null,
    @field:SerializedName("id") val id: StringFilter? = null,
    @field:SerializedName("type") val type: PublicationTypeFilter? = null,
    @field:SerializedName("language") val language: StringFilter? = null,
    @field:SerializedName("properties") val properties: MapFilter? = null,
    @field:SerializedName("contents") val contents: ContentListFilter? = null
)
