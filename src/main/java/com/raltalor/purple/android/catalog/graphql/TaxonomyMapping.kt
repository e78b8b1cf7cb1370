package com.raltalor.purple.android.catalog.graphql

import app.catalog.model.CatalogTaxonomy
import app.content.graphql.TaxonomyFields

/**
 * Mapping of [TaxonomyFields.Taxonomy]s to [CatalogTaxonomy]s.
 * The contents of the taxonomy are resolved with the given [repository].
 */
suspend fun TaxonomyFields.Taxonomy.toCatalogTaxonomy(repository: GraphQLCatalogRepository): CatalogTaxonomy {
    // Each entry of a book's contents page becomes a catalog item through the repository, so each
    // may cost a lookup.
    return toCatalogTaxonomy(
        block = { contentsConnection ->
            contentsConnection.fragments.contentsConnectionFields.toContentsPage {
                repository.catalogItem(it)
            }
        }
    )
}
