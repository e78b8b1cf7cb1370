package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * type defaults to "content"; sortIndex is nullable but has no default, so it must be passed.
 */
data class ContentElement(
    @c_2("id")
    override val id: String,
    @c_2("type")
    override val type: String = "content",
    @c_2("sortIndex")
    val sortIndex: Int?,
    @c_2("content")
    val content: CatalogItem,
) : CatalogElement
