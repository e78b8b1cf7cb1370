/*
 * Holds the parsed data of a post metadata fragment. Each list element is a small wrapper that
 * pairs the server's __typename with a Fragments holder for one nested fragment's data, so callers
 * reach fields as, for example, block.fragments.postBlocksFields.
 */
package app.content.graphql

import app.content.graphql.AuthorsFields as AuthorFields
import com.apollographql.apollo3.api.Fragment

/**
 * postType, authors and taxonomies are non-null. bundleId, the HTML strings and the block and
 * resource lists may be null, separately for the full and preview variants.
 */
data class PostMetadataFields(
  val bundleId: String?,
  val postType: String,
  val authors: List<Author>,
  val taxonomies: List<Taxonomy>,
  val blocks: List<Block>?,
  val previewBlocks: List<PreviewBlock>?,
  val contentHtml: String?,
  val previewContentHtml: String?,
  val resources: List<Resource>?,
  val previewResources: List<PreviewResource>?
) : Fragment.Data {
  data class Block(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val postBlocksFields: PostBlocksFields
    )
  }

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
    /**
     * Named taxonomySummaryFields but typed ItemFields, which TaxonomySummaryFieldsAdapter reads
     * and writes.
     */
    data class Fragments(
      val taxonomySummaryFields: ItemFields
    )
  }

  data class Resource(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val resourceFields: ResourceFields
    )
  }

  data class PreviewResource(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val resourceFields: ResourceFields
    )
  }

  data class PreviewBlock(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val postBlocksFields: PostBlocksFields
    )
  }
}
