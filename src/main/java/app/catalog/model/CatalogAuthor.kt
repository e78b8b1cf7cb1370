/*
 * Names an author for Gson serialization, with an email that may be null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class CatalogAuthor(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("email") val email: String?
)
