/*
 * Holds an optional content filter, sort list of comparators, first, after and fetch options for a
 * contents request; GetPublicationsParams nests it as contentsParams.
 */
package app.request.params

import app.catalog.model.ContentComparator
import app.catalog.model.ContentFilter
import app.catalog.model.FetchOptions
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so GetContentsParams() builds an instance with
 * nothing set.
 */
data class GetContentsParams(
    @field:SerializedName("contentFilter")
    val contentFilter: ContentFilter? = null,

    @field:SerializedName("sort")
    val sort: List<ContentComparator>? = null,

    @field:SerializedName("first")
    val first: Int? = null,

    @field:SerializedName("after")
    val after: String? = null,

    @field:SerializedName("fetchOptions")
    val fetchOptions: FetchOptions? = null
)
