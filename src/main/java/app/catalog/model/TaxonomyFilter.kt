package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AND and OR nest TaxonomyFilter lists. contents leads to ContentListFilter, whose value is a
 * ContentFilter, so taxonomy and content filters can nest inside each other.
 */
data class TaxonomyFilter(
    @field:c_2("AND") val and: List<TaxonomyFilter>? = null,
    @field:c_2("OR") val or: List<TaxonomyFilter>? = null,
    @field:c_2("id") val id: StringFilter? = null,
    @field:c_2("parentId") val parentId: StringFilter? = null,
    @field:c_2("type") val type: StringFilter? = null,
    @field:c_2("name") val name: StringFilter? = null,
    @field:c_2("properties") val properties: MapFilter? = null,
    @field:c_2("contents") val contents: ContentListFilter? = null
)
