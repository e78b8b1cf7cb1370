/*
 * Holds one page of redirects as fragment data: page info, a total count and one edge per
 * redirect, with the page info and each redirect wrapping their own fragment data.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class RedirectConnectionFields(
  val pageInfo: PageInfo,
  val totalCount: Int,
  val edges: List<Edge>
) : Fragment.Data {
  data class Edge(
    val redirect: Redirect
  )

  data class PageInfo(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val pageInfoFields: PageInfoFields
    )
  }

  data class Redirect(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val redirectFields: RedirectFields
    )
  }
}
