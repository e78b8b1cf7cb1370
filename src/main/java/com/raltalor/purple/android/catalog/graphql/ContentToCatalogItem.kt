package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogItem
import graphql.ContentsConnectionFields

internal class ContentToCatalogItem(
    private val repository: GraphQLCatalogRepository
) : EdgeToCatalogTransformer<ContentsConnectionFields.Content, CatalogItem> {

    /**
     * Maps the node through its contentFields fragment; issue state is later resolved via the
     * shared repository.
     */
    override suspend operator fun invoke(content: ContentsConnectionFields.Content): CatalogItem {
        return content.fragments.contentFields.toCatalogContent(
            getIssueState = GetContentsIssueState(repository)
        )
    }
}
