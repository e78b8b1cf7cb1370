package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * size has no default, so it must always be passed, even as null.
 */
data class TaxonomyListFilter(
    @c_2("negated") val negated: Boolean = false,
    @c_2("content") val content: TaxonomyListContentFilter? = null,
    @c_2("size") val size: IntFilter?
)
