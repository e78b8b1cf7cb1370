package app.request.params

import app.catalog.model.CollectionComparator
import app.catalog.model.CollectionFilter
import com.google.gson.annotations.SerializedName as c_2

/**
 * includeElements defaults to false and elementsParams to null. They are independent fields, so
 * setting one does not set the other.
 */
data class GetCollectionsParams(
    @field:c_2("collectionFilter")
    val collectionFilter: CollectionFilter? = null,

    @field:c_2("sort")
    val sort: List<CollectionComparator>? = null,

    @field:c_2("first")
    val first: Int? = null,

    @field:c_2("after")
    val after: String? = null,

    @field:c_2("includeElements")
    val includeElements: Boolean = false,

    @field:c_2("elementsParams")
    val elementsParams: GetElementsParams? = null
)
