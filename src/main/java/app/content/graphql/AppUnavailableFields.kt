/*
 * Fragment data with one field, reason, which is always a non-null string.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class AppUnavailableFields(
  val reason: String,
) : Fragment.Data
