/*
 * A CatalogElement that wraps one CatalogItem with a nullable sortIndex.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * type defaults to the literal "content" unless a caller passes another value.
 */
data class ContentElement(
    @SerializedName("id")
    override val id: String,
    @SerializedName("type")
    override val type: String = "content",
    @SerializedName("sortIndex")
    val sortIndex: Int?,
    @SerializedName("content")
    val content: CatalogItem,
) : CatalogElement
