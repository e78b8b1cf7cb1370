package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both comparators default to null, so either, both or neither may be set.
 */
data class ContentSearchResultComparator(
    @c_2("relevance") val relevance: RelevanceComparator? = null,
    @c_2("publicationDate") val publicationDate: ContentPublicationDate? = null
)
