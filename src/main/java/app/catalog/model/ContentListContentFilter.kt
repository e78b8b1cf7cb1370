package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ListOperation
import com.google.gson.annotations.SerializedName as c_2

/**
 * operation is nullable but has no default, so callers must pass it, even as null.
 */
data class ContentListContentFilter(
    @field:c_2("operation") val operation: ListOperation?,
    @field:c_2("value") val value: ContentFilter
)
