package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of PropertyFields: one key/value pair.
 */
data class PropertyFields(
  val key: String,
  val value: String
) : Fragment.Data
