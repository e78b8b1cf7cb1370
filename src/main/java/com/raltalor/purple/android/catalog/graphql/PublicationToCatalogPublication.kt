/*
 * Builds a CatalogPublication from a GraphQL publication, passing a PublicationContentsPage for
 * its contents, and declares the NodeToCatalogTransformer function interface.
 */
package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogPublication
import app.content.graphql.PublicationFields

internal class PublicationToCatalogPublication(
    private val repository: GraphQLCatalogRepository
) : NodeToCatalogTransformer<PublicationFields.Publication, CatalogPublication> {

    override suspend operator fun invoke(publication: PublicationFields.Publication): CatalogPublication {
        // That page object holds this same publication and ignores the node it is called with.
        return publication.toCatalogPublication(
            block = PublicationContentsPage(publication, repository)
        )
    }
}

/**
 * Turns a node of a connection into a catalog value.
 */
internal interface NodeToCatalogTransformer<N, R> : suspend (N) -> R {
    override suspend operator fun invoke(p1: N): R
}
