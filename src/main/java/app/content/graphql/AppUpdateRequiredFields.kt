/*
 * Fragment data with one field, updateUrl, which is always a non-null string.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class AppUpdateRequiredFields(
  val updateUrl: String,
) : Fragment.Data
