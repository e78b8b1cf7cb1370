package app.request.params

import app.catalog.model.ContentComparator
import app.catalog.model.ContentFilter
import app.catalog.model.FetchOptions
import com.google.gson.annotations.SerializedName as c_2

/**
 * All five fields default to null. Because sort is a List, the comparators keep the order they are
 * given in.
 */
data class GetContentsParams(
    @field:c_2("contentFilter")
    val contentFilter: ContentFilter? = null,

    @field:c_2("sort")
    val sort: List<ContentComparator>? = null,

    @field:c_2("first")
    val first: Int? = null,

    @field:c_2("after")
    val after: String? = null,

    @field:c_2("fetchOptions")
    val fetchOptions: FetchOptions? = null
)
