package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false, so a filter built from value alone matches that content type.
 */
data class ContentTypeFilter(
    @field:c_2("negated")
    val negated: Boolean = false,
    @field:c_2("value")
    val value: ContentType
)
