package entity

import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueContentType

/**
 * A resource of an issue or of a preview issue; exactly one of the two ids is set.
 */
data class IssueResourceEntity(
    val path: String,
    val url: String,
    val size: Long,
    val type: CatalogIssueContentType,
    val issueId: String?,
    val previewIssueId: String?
)
