package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName as c_2

/**
 * contentType defaults to POST; excerpt is the matched text of the post.
 */
data class PostSummary(
    @field:c_2("contentType") override val contentType: ContentType = ContentType.POST,
    @field:c_2("excerpt") val excerpt: String,
    @field:c_2("post") val post: CatalogPost
) : SearchResult
