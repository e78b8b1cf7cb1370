/*
 * Pairs an optional ListOperation with the ContentFilter applied to a list's contents.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ListOperation
import com.google.gson.annotations.SerializedName

data class ContentListContentFilter(
    @field:SerializedName("operation") val operation: ListOperation?,
    @field:SerializedName("value") val value: ContentFilter
)
