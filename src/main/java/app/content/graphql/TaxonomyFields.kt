/*
 * Holds one page of taxonomy results: page info, a total count, and a list of edges that each wrap
 * a taxonomy. Nested Fragments classes hold fragment data next to the __typename it was read with.
 * contentsConnection is the only nullable property in the whole structure.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class TaxonomyFields(
        val pageInfo: PageInfo,
        val totalCount: Int,
        val edges: List<Edge>
) : Fragment.Data {
    data class PageInfo(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(
                val pageInfoFields: PageInfoFields
        )
    }

    data class Edge(val taxonomy: Taxonomy)

    data class Taxonomy(
            val __typename: String,
            val contentsConnection: ContentsConnection?,
            val fragments: Fragments
    ) {
        data class Fragments(val taxonomyMetadataFields: TaxonomyMetadataFields)
    }

    data class ContentsConnection(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(val contentsConnectionFields: ContentsConnectionFields)
    }
}
