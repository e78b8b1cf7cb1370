/*
 * Adapts a GraphQL collection edge into a CatalogCollection, passing an issue-state loader backed
 * by the held repository.
 */
package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogCollection
import app.content.graphql.CollectionsConnectionFields

internal class CollectionEdgeToCatalogCollection(
    private val repository: GraphQLCatalogRepository
) : EdgeToCatalogTransformer<CollectionsConnectionFields.Edge, CatalogCollection> {

    override suspend operator fun invoke(edge: CollectionsConnectionFields.Edge): CatalogCollection {
        // Each call builds a fresh loader over the same repository.
        return edge.collection.toCatalogCollection(
            issueStateLoader = GetCollectionsIssueState(repository)
        )
    }
}
