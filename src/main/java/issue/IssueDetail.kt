package issue

import entity.IssueEntity
import entity.PreviewIssueEntity

/**
 * The details of a local issue: the issue and, when it has one, its preview.
 */
data class IssueDetail(
    val issue: IssueEntity,
    var preview: PreviewIssueEntity? = null
)
