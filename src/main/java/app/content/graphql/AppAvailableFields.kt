/*
 * Holds the app configuration fragment as plain immutable data classes: where dynamic resources
 * live, the sharing URL templates and an optional entitlement setup.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class AppAvailableFields(
  val config: Config,
) : Fragment.Data {
  data class Config(
    val dynamicResources: DynamicResources,
    val entitlementConfig: EntitlementConfig?,
    val sharingConfig: SharingConfig,
  )

  data class SharingConfig(
    val appUrlTemplate: String,
    val contentUrlTemplate: String,
  )

  /**
   * Both views are nullable, so callers check each one and use __typename to tell which concrete
   * type arrived.
   */
  data class EntitlementConfig(
    val __typename: String,
    val asEntitlementConfig: AsEntitlementConfig?,
    val asOAuthConfig: AsOAuthConfig?,
  )

  data class AsEntitlementConfig(
    val __typename: String,
    val dummy: String?,
  )

  data class AsOAuthConfig(
    val __typename: String,
    val clientId: String,
    val tokenUrl: String,
    val loginUrl: String,
    val logoutUrl: String?,
  )

  data class DynamicResources(
    val lastModified: Long,
    val url: String,
  )
}
