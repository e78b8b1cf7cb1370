package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType

/**
 * A search result; contentType tells which kind of content it holds.
 */
interface SearchResult {
    val contentType: ContentType
}
