package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of CollectionMatchFields; both fields are non-null.
 */
data class CollectionMatchFields(
  val id: String,
  val name: String
) : Fragment.Data
