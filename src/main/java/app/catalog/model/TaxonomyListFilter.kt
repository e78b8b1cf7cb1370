/*
 * Filters by optional content and size; negated defaults to false and content to null, while size
 * has no default and must be passed, even as null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class TaxonomyListFilter(
    @SerializedName("negated") val negated: Boolean = false,
    @SerializedName("content") val content: TaxonomyListContentFilter? = null,
    @SerializedName("size") val size: IntFilter?
)
