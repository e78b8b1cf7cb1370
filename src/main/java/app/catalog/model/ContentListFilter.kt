package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false and both other fields to null, so ContentListFilter() constrains
 * nothing.
 */
data class ContentListFilter(
    @field:c_2("negated") val negated: Boolean = false,
    @field:c_2("content") val content: ContentListContentFilter? = null,
    @field:c_2("size") val size: IntFilter? = null
)
