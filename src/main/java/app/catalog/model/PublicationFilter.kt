package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AND and OR hold nested PublicationFilter lists, forming a tree; every field defaults to null.
 */
data class PublicationFilter(
    @field:c_2("AND") val and: List<PublicationFilter>? = null,
    @field:c_2("OR") val or: List<PublicationFilter>? = null,
    @field:c_2("id") val id: StringFilter? = null,
    @field:c_2("type") val type: PublicationTypeFilter? = null,
    @field:c_2("language") val language: StringFilter? = null,
    @field:c_2("properties") val properties: MapFilter? = null,
    @field:c_2("contents") val contents: ContentListFilter? = null
)
