package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName as c_2

/**
 * contentType defaults to ContentType.ISSUE, so callers usually omit it.
 */
data class IssueSearchResult(
    @field:c_2("contentType") override val contentType: ContentType = ContentType.ISSUE,
    @field:c_2("issue") val issue: CatalogIssue,
    @field:c_2("pageHits") val pageHits: List<PageHit>
) : SearchResult
