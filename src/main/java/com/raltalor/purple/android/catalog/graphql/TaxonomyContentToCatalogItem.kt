/*
 * Maps a GraphQL content node to a nullable catalog item like ContentToCatalogItem, but looks up
 * issue states through GetTaxonomiesIssueState over the held repository.
 */
package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogItem
import app.content.graphql.ContentsConnectionFields

internal class TaxonomyContentToCatalogItem(
    private val repository: GraphQLCatalogRepository
) : EdgeToCatalogTransformer<ContentsConnectionFields.Content, CatalogItem?> {

    override suspend operator fun invoke(content: ContentsConnectionFields.Content): CatalogItem? {
        return content.fragments.contentFields.toCatalogContent(
            issueStateLoader = GetTaxonomiesIssueState(repository)
        )
    }
}
