/*
 * Answers issue-state lookups for products by passing the product id, issue number and
 * authorization flags straight to the repository's getIssueState.
 */
package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogIssueState

internal class GetProductsIssueState(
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
