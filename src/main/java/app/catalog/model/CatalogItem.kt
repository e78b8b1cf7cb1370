package app.catalog.model

/**
 * A content of the catalog: an issue, a post or a bundle.
 */
interface CatalogItem {
    val id: String
}
