package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of IssueResources: the resources of an issue and of its preview.
 */
data class ContentFragmentFields(
  val resources: List<Resource>,
  val previewResources: List<PreviewResource>
) : Fragment.Data {
  data class Resource(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val issueResourceFields: IssueResourceFields
    )
  }

  data class PreviewResource(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val issueResourceFields: IssueResourceFields
    )
  }
}
