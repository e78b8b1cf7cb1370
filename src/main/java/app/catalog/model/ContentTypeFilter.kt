package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName

/**
 * negated defaults to false, so a filter built from value alone matches that content type.
 */
data class ContentTypeFilter(
    @field:SerializedName("negated")
    val negated: Boolean = false,
    @field:SerializedName("value")
    val value: ContentType
)
