/*
 * Holds an author's required name and optional email as Apollo fragment data.
 */
package app.content.graphql

data class AuthorsFields(
  val name: String,
  val email: String?,
) : com.apollographql.apollo3.api.Fragment.Data
