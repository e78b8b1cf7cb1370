/*
 * Builds a recursive taxonomy filter that nests TaxonomyFilter lists under AND and OR.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null. Contents reaches ContentFilter through ContentListFilter, so
 * taxonomy and content filters can nest inside each other.
 */
data class TaxonomyFilter(
    @field:SerializedName("AND") val and: List<TaxonomyFilter>? = null,
    @field:SerializedName("OR") val or: List<TaxonomyFilter>? = null,
    @field:SerializedName("id") val id: StringFilter? = null,
    @field:SerializedName("parentId") val parentId: StringFilter? = null,
    @field:SerializedName("type") val type: StringFilter? = null,
    @field:SerializedName("name") val name: StringFilter? = null,
    @field:SerializedName("properties") val properties: MapFilter? = null,
    @field:SerializedName("contents") val contents: ContentListFilter? = null
)
