package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AND and OR nest further CollectionFilter instances recursively, and every field defaults to
 * null.
 */
data class CollectionFilter(
    @c_2("AND")
    val and: List<CollectionFilter>? = null,
    @c_2("OR")
    val or: List<CollectionFilter>? = null,
    @c_2("id")
    val id: StringFilter? = null,
    @c_2("name")
    val name: StringFilter? = null,
    @c_2("properties")
    val properties: MapFilter? = null,
)
