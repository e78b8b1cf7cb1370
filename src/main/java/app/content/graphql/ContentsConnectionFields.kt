/*
 * Holds a connection result as a page info with its fragments, a total count, and a list of edges;
 * each edge wraps a content item whose fields sit in ContentFields.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class ContentsConnectionFields(
    val pageInfo: PageInfo,
    val totalCount: Int,
    val edges: List<Edge>
) : Fragment.Data {

data class PageInfo(
    val __typename: String,
    val fragments: Fragments,
) {
    data class Fragments(
        val pageInfoFields: PageInfoFields
    )
}

    data class Edge(
        val content: Content
    )

    data class Content(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val contentFields: ContentFields
        )
    }
}
