package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName

/**
 * contentType defaults to POST; excerpt is the matched text of the post.
 */
data class PostSummary(
    @field:SerializedName("contentType") override val contentType: ContentType = ContentType.POST,
    @field:SerializedName("excerpt") val excerpt: String,
    @field:SerializedName("post") val post: CatalogPost
) : SearchResult
