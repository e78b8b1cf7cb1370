package app.catalog.model

import p6.c_2

/**
 * Both comparators default to null, so either, both or neither may be set.
 */
data class ContentSearchResultComparator(
    @c_2("relevance") val relevance: RelevanceComparator? = null,
    @c_2("publicationDate") val publicationDate: ContentPublicationDate? = null
)
