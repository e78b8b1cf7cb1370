package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * name is required; email is nullable with no default, so pass null explicitly.
 */
data class CatalogAuthor(
    @field:c_2("name") val name: String,
    @field:c_2("email") val email: String?
)
