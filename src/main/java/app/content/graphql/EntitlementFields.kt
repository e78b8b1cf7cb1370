/*
 * Carries an entitlement result's __typename and two nullable shapes: an error with a code and
 * message, or user data with tokens and roles.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.EntitlementErrorCode

data class EntitlementFields(
  val __typename: String,
  val asEntitlementError: AsEntitlementError?,
  val asEntitlementUserData: AsEntitlementUserData?,
) : Fragment.Data {
  data class AsEntitlementError(
    val __typename: String,
    val code: EntitlementErrorCode,
    val message: String,
  )

  data class AsEntitlementUserData(
    val __typename: String,
    val accessToken: String,
    val refreshToken: String?,
    val roles: List<String>,
  )
}
