package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName as c_2

/**
 * contentType defaults to BUNDLE to match the non-null bundle carried alongside the posts.
 */
data class BundleSearchResult(
    @c_2("contentType")
    override val contentType: ContentType = ContentType.BUNDLE,
    @c_2("bundle")
    val bundle: CatalogBundle,
    @c_2("posts")
    val posts: List<PostSummary>,
) : SearchResult
