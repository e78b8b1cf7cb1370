/*
 * Describes one block of a post's content, with the block tree stored flat rather than nested.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * children holds block id strings, not nested blocks, so walking the tree means finding blocks by
 * id; parentId may be null.
 */
data class CatalogPostBlock(
    @field:JsonField("id")
    val id: String,
    @field:JsonField("type")
    val type: String,
    @field:JsonField("properties")
    val properties: Map<String, String>,
    @field:JsonField("parentId")
    val parentId: String?,
    @field:JsonField("children")
    val children: List<String>,
    @field:JsonField("sequence")
    val sequence: Int,
    @field:JsonField("level")
    val level: Int,
    @field:JsonField("html")
    val html: String,
)
