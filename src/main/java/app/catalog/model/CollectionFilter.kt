/*
 * A recursive filter for collections, where AND and OR hold nested CollectionFilter lists.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a filter sets only the criteria it uses.
 */
data class CollectionFilter(
    @SerializedName("AND")
    val and: List<CollectionFilter>? = null,
    @SerializedName("OR")
    val or: List<CollectionFilter>? = null,
    @SerializedName("id")
    val id: StringFilter? = null,
    @SerializedName("name")
    val name: StringFilter? = null,
    @SerializedName("properties")
    val properties: MapFilter? = null,
)
