/*
 * Pairs an optional relevance comparator with an optional publication-date one; each defaults to
 * null when not given.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class ContentSearchResultComparator(
    @SerializedName("relevance") val relevance: RelevanceComparator? = null,
    @SerializedName("publicationDate") val publicationDate: ContentPublicationDate? = null
)
