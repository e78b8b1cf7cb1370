/*
 * Holds a page's hasNextPage flag and its endCursor, which may be null.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class PageInfoFields(
  val hasNextPage: Boolean,
  val endCursor: String?
) : Fragment.Data
