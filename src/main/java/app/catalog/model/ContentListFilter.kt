/*
 * Filters a content list through its contents or its size, with a negated flag that defaults to
 * false.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class ContentListFilter(
    @field:SerializedName("negated") val negated: Boolean = false,
    @field:SerializedName("content") val content: ContentListContentFilter? = null,
    @field:SerializedName("size") val size: IntFilter? = null
)
