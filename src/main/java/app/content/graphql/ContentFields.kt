/*
 * Holds the parsed result of a content fragment: the shared metadata and purchase-data fragments,
 * plus three nullable branches for issue, post and bundle data.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Each As* branch may be null, while fragments is non-null, so the shared metadata can be read
 * without checking the concrete type.
 */
data class ContentFields(
  val __typename: String,
  val asIssue: AsIssue?,
  val asPost: AsPost?,
  val asBundle: AsBundle?,
  val fragments: Fragments
) : Fragment.Data {
  data class AsIssue(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val issueMetadataFields: ContentDetailFields
    )
  }

  data class AsPost(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val postMetadataFields: PostMetadataFields
    )
  }

  data class AsBundle(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val bundleMetadataFields: BundleMetadataFields
    )
  }

  data class Fragments(
    val contentMetadataFields: ContentMetadataFields,
    val contentPurchaseDataFields: ContentData
  )
}
