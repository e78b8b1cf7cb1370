/*
 * Carries one issue search hit as a SearchResult, holding the matched issue and its page hits,
 * with contentType defaulting to ISSUE.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName

data class IssueSearchResult(
    @field:SerializedName("contentType") override val contentType: ContentType = ContentType.ISSUE,
    @field:SerializedName("issue") val issue: CatalogIssue,
    @field:SerializedName("pageHits") val pageHits: List<PageHit>
) : SearchResult
