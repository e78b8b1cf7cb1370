package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.SearchResult as CatalogSearchConnectionType
import app.catalog.model.CatalogIssueState as IssueState
import app.content.graphql.SearchResultConnection

/**
 * Mapping of [SearchResultConnection.SearchResultEdge]s to [CatalogSearchConnectionType]s.
 * The state of each found issue is looked up with [getIssueState].
 */
suspend fun SearchResultConnection.SearchResultEdge.toCatalogSearchConnectionType(
    getIssueState: suspend (String, String, Int) -> IssueState
): CatalogSearchConnectionType? {
    // Arguments are forwarded unchanged, so getIssueState receives uid, issue uid and destination
    // in exactly the order the search result supplies them.
    return contentSearchResult.toContentSearchResult { uid, issueUid, destination ->
        getIssueState(uid, issueUid, destination)
    }
}
