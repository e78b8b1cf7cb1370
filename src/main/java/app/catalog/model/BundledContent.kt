package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs an id with its post; both are required and neither is nullable.
 */
data class BundledContent(
    @c_2("id")
    val id: String,
    @c_2("post")
    val post: CatalogPost,
)
