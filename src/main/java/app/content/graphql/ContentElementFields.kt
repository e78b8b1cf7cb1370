/*
 * Holds a content element's optional content and optional sortIndex, with the content's shared
 * fields kept in a nested ContentFields fragment.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * A fragment to fetch content elements.
 */
data class ContentElementFields(
  val content: Content?,
  val sortIndex: Int?,
) : Fragment.Data {
  data class Content(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val contentFields: ContentFields,
    )
  }
}
