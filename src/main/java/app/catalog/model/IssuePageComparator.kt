/*
 * Sort criteria for issue pages, by index or relevance, both defaulting to null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class IssuePageComparator(
    @SerializedName("index")
    val index: IntComparator? = null,
    @SerializedName("relevance")
    val relevance: RelevanceComparator? = null,
)
