/*
 * Holds a paged connection fragment: page info, a total count and edges. Each edge wraps an
 * element whose shared fields come through nested fragment data.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class ElementsConnectionFields(
  val pageInfo: PageInfo,
  val totalCount: Int,
  val edges: List<Edge>,
) : Fragment.Data {
  data class PageInfo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val pageInfoFields: PageInfoFields,
    )
  }

  data class Edge(
    val element: Element,
  )

  /**
   * asContentElement is nullable, so callers check it before reading content fields.
   */
  data class Element(
    val __typename: String,
    val asContentElement: AsContentElement?,
  )

  data class AsContentElement(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val contentElementFields: ContentElementFields,
    )
  }
}
