/*
 * Holds one parsed page of collections: page info, a total count and one edge per collection,
 * where each nested holder keeps its __typename and wraps its shared fragment data in its own
 * Fragments object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * ## Fragment
 *
 * A paged connection of collections with their total count.
 */
data class CollectionsConnectionFields(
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

    data class Edge(
        val collection: Collection
    )

    /**
     * elementsConnection is nullable, so a collection may arrive without its elements, while its
     * metadata fragment is always present.
     */
    data class Collection(
        val __typename: String,
        val elementsConnection: ElementsConnection?,
        val fragments: Fragments
    ) {
        data class Fragments(
            val collectionsMetadataFields: AppAvailableQueryData
        )
    }

    data class ElementsConnection(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val elementsConnectionFields: ElementsConnectionFields
        )
    }
}
