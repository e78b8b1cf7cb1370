/*
 * Maps a GraphQL content node to a nullable catalog item through its contentFields fragment, and
 * declares EdgeToCatalogTransformer, the suspend-function interface such transformers implement.
 */
package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogItem
import app.content.graphql.ContentsConnectionFields

internal class ContentToCatalogItem(
    private val repository: GraphQLCatalogRepository
) : EdgeToCatalogTransformer<ContentsConnectionFields.Content, CatalogItem?> {

    override suspend operator fun invoke(content: ContentsConnectionFields.Content): CatalogItem? {
        return content.fragments.contentFields.toCatalogContent(
            issueStateLoader = GetContentsIssueState(repository)
        )
    }
}

/**
 * Turns an edge of a connection into a catalog value.
 */
internal interface EdgeToCatalogTransformer<E, R> : suspend (E) -> R {
    /**
     * Implementations rename p1, such as edge or content.
     */
    override suspend operator fun invoke(p1: E): R
}
