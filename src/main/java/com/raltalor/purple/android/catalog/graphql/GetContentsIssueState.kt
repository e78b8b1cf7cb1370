package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogIssueState

/**
 * Resolves issue state for content items by passing all three arguments unchanged to the
 * repository.
 */
internal class GetContentsIssueState(
    private val repository: GraphQLCatalogRepository
) : GetIssueState {

    override suspend operator fun invoke(
        productId: String,
        issueNumber: String,
        authorizationFlags: Int
    ): CatalogIssueState {
        return repository.getIssueState(productId, issueNumber, authorizationFlags)
    }
}

/**
 * Looks up the state of an issue; it is passed where a suspending (String, String, Int) function is
 * expected.
 */
internal interface GetIssueState : suspend (String, String, Int) -> CatalogIssueState {
    override suspend operator fun invoke(p1: String, p2: String, p3: Int): CatalogIssueState
}
