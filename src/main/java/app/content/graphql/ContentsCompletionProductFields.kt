/*
 * Fragment data holding two product flags: latest-content inclusion and purchase state.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class ContentsCompletionProductFields(
  val includesLatestContent: Boolean,
  val purchased: Boolean,
) : Fragment.Data
