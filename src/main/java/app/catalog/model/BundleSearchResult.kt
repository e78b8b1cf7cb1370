/*
 * A search hit that pairs one CatalogBundle with a list of post summaries.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName

/**
 * contentType defaults to ContentType.BUNDLE, so callers only need to supply bundle and posts.
 */
data class BundleSearchResult(
    @SerializedName("contentType")
    override val contentType: ContentType = ContentType.BUNDLE,
    @SerializedName("bundle")
    val bundle: CatalogBundle,
    @SerializedName("posts")
    val posts: List<PostSummary>,
) : SearchResult
