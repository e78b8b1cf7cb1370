/*
 * Holds the BundleSearchResultFields fragment: one bundle, seen through three fragments of the
 * same object, and a list of posts, each seen through the PostSearchResultFields data
 * (ContentNode).
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of BundleSearchResultFields: the matching bundle and the post results inside it.
 */
data class BundleSearchResultFields(
  val bundle: Bundle,
  val posts: List<Post>
) : Fragment.Data {
  data class Bundle(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val contentMetadataFields: ContentMetadataFields,
      val contentPurchaseDataFields: ContentData,
      val bundleMetadataFields: BundleMetadataFields
    )
  }

  data class Post(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val postSearchResultFields: ContentNode
    )
  }
}
