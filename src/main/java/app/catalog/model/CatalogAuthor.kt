package app.catalog.model

import p6.c_2

/**
 * name is required; email is nullable with no default, so pass null explicitly.
 */
data class CatalogAuthor(
    @field:c_2("name") val name: String,
    @field:c_2("email") val email: String?
)
