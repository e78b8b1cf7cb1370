package com.raltalor.purple.android.catalog.graphql

import app.content.graphql.LocalIssueDetailsConnectionFields
import issue.IssueDetail

/**
 * Converts a GraphQL local issue details connection into a list of [IssueDetail].
 */
internal class LocalIssueDetailsLoader(
    private val connection: LocalIssueDetailsConnectionFields
) : LoadIssueDetail {
    override suspend operator fun invoke(): List<IssueDetail> {
        return connection.edges
            .mapNotNull { it.content.asIssue }
            .map { issue ->
                IssueDetail(issue.toIssueEntity()).also {
                    // Without a preview length the preview is set to null, replacing any value the
                    // default detail carried.
                    it.preview = issue.previewContentLength?.let { length ->
                        issue.toPreviewIssueEntity(it.issue, length.toLong())
                    }
                }
            }
    }
}

/**
 * Loads the details of local issues.
 */
internal interface LoadIssueDetail {
    suspend operator fun invoke(): List<IssueDetail>
}
