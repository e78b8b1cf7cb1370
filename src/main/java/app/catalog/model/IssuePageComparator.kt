package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Index and relevance ordering are both optional, defaulting to null.
 */
data class IssuePageComparator(
    @c_2("index")
    val index: IntComparator? = null,
    @c_2("relevance")
    val relevance: RelevanceComparator? = null,
)
