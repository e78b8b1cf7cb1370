/*
 * Models a paged list of publications as fragment data: page info, a total count, and edges that
 * may be null. Each edge wraps a publication with its typename, an optional contents connection
 * and its fragment values.
 */
package app.content.graphql

data class PublicationFields(
  val pageInfo: PageInfo,
  val totalCount: Int,
  val edges: List<Edge?>,
) : com.apollographql.apollo3.api.Fragment.Data {
  data class PageInfo (
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments (
      val pageInfoFields: PageInfoFields
    )
  }

  /**
   * An edge that is present always has a publication.
   */
  data class Edge (
    val publication: Publication,
  )

  data class Publication (
    val __typename: String,
    val contentsConnection: ContentsConnection?,
    val fragments: Fragments,
  ) {
    data class Fragments (
      val publicationMetadataFields: PropertyQuery
    )
  }

  data class ContentsConnection (
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments (
      val contentsConnectionFields: ContentsConnectionFields
    )
  }
}
