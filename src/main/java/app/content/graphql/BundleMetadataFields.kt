/*
 * Holds bundle data in three lists: authors and taxonomies, whose entries may be null, and
 * contents, which may itself be null. Each entry keeps its __typename with a Fragments holder. A
 * Content entry wraps a Content1 that joins the metadata, purchase and post fragments.
 */
package app.content.graphql

import app.content.graphql.AuthorsFields as AuthorFields
import com.apollographql.apollo3.api.Fragment

data class BundleMetadataFields(
    val authors: List<Author?>,
    val taxonomies: List<Taxonomy?>,
    val contents: List<Content?>?
) : Fragment.Data {
    data class Author(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val authorsFields: AuthorFields
        )
    }

    data class Taxonomy(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val taxonomySummaryFields: ItemFields
        )
    }

    data class Content1(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val contentMetadataFields: ContentMetadataFields,
            val contentPurchaseDataFields: ContentData,
            val postMetadataFields: PostMetadataFields
        )
    }

    data class Content(
        val content: Content1
    )
}
