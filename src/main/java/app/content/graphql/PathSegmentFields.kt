/*
 * Holds a path segment's identifier and its list of matches as Apollo fragment data. Each Match
 * keeps its __typename and four nullable typed views, and each view wraps another fragment's data
 * in its own Fragments holder. Nothing in these classes requires exactly one view to be set.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class PathSegmentFields(
  val identifier: String,
  val matches: List<Match>
) : Fragment.Data {
  data class Match(
    val __typename: String,
    val asTaxonomyMatch: AsTaxonomyMatch?,
    val asCollectionMatch: AsCollectionMatch?,
    val asContentMatch: AsContentMatch?,
    val asRedirectMatch: AsRedirectMatch?
  )

  data class AsTaxonomyMatch(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val taxonomyMatchFields: TaxonomyMatchFields
    )
  }

  data class AsCollectionMatch(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val collectionMatchFields: CollectionMatchFields
    )
  }

  data class AsContentMatch(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val contentMatchFields: ContentMatchFields
    )
  }

  data class AsRedirectMatch(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val redirectMatchFields: RedirectMatchFields
    )
  }
}
