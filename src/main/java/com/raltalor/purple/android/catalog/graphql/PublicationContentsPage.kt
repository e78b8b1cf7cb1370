package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogItem
import app.catalog.model.Page
import app.content.graphql.PublicationFields

internal class PublicationContentsPage(
    private val publication: PublicationFields.Publication,
    private val repository: GraphQLCatalogRepository
) : NodeToCatalogPageTransformer<PublicationFields.Publication, CatalogItem> {

    // Reads the contents of the captured publication; the passed node is not used.
    override suspend operator fun invoke(node: PublicationFields.Publication): Page<CatalogItem>? {
        // Yields null, not an empty page, when the contents connection or its fragment is absent.
        return publication
            .contentsConnection?.fragments?.contentsConnectionFields
            ?.toContentsPage(PublicationContentToCatalogItem(repository))
    }
}

/**
 * Turns a node of a connection into a page of catalog values, or null when it has none.
 */
internal interface NodeToCatalogPageTransformer<N, R> : suspend (N) -> Page<R>? {
    override suspend operator fun invoke(p1: N): Page<R>?
}
