package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of PostSearchResultFields: the matching excerpt and the post it was found in.
 */
data class ContentNode(
  val excerpt: String,
  val post: ContentNodeData
) : Fragment.Data {
  data class ContentNodeData(
    val __typename: String,
    val fragments: ContentNodeFragments
  ) {
    data class ContentNodeFragments(
      val contentMetadataFields: ContentMetadataFields,
      val contentData: ContentData,
      val postMetadataFields: PostMetadataFields
    )
  }
}
