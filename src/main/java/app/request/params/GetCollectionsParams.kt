/*
 * Holds optional filter, sort, first and after arguments for a collections request, with element
 * options nested inside.
 */
package app.request.params

import app.catalog.model.CollectionComparator
import app.catalog.model.CollectionFilter
import com.google.gson.annotations.SerializedName

/**
 * includeElements is the only non-nullable field and defaults to false; elementsParams nests a
 * GetElementsParams that carries its own first, after and fetch options.
 */
data class GetCollectionsParams(
    @field:SerializedName("collectionFilter")
    val collectionFilter: CollectionFilter? = null,

    @field:SerializedName("sort")
    val sort: List<CollectionComparator>? = null,

    @field:SerializedName("first")
    val first: Int? = null,

    @field:SerializedName("after")
    val after: String? = null,

    @field:SerializedName("includeElements")
    val includeElements: Boolean = false,

    @field:SerializedName("elementsParams")
    val elementsParams: GetElementsParams? = null
)
