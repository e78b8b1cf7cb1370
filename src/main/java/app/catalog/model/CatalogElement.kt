package app.catalog.model

/**
 * An element of a collection; type tells which kind it is.
 */
interface CatalogElement {
    val id: String
    val type: String
}
