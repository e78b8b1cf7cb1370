package app.catalog.model

import p6.c_2

/**
 * size has no default, so it must always be passed, even as null.
 */
data class TaxonomyListFilter(
    @c_2("negated") val negated: Boolean = false,
    @c_2("content") val content: TaxonomyListContentFilter? = null,
    @c_2("size") val size: IntFilter?
)
