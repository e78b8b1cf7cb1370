/*
 * Wraps one page of nodes with a total count, a non-null cursor and a flag for whether a next page
 * exists.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class Page<T>(
    @SerializedName("hasNextPage") val hasNextPage: Boolean,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("cursor") val cursor: String,
    @SerializedName("nodes") val nodes: List<T>
)
