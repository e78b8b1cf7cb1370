package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of OAuthConfigFields on OAuthSettings. clientAuthentication is nullable, and at
 * most one of its on* views is set.
 */
data class OAuthConfigFields(
  val endpoints: Endpoints,
  val clientAuthentication: ClientAuthentication?,
  val logout: Logout,
) : Fragment.Data {
  data class Endpoints(
    val authorizationEndpoint: String,
    val tokenEndpoint: String,
  )

  data class ClientAuthentication(
    val __typename: String,
    val onNone: OnNone?,
    val onCredentials: OnCredentials?,
  )

  data class OnNone(
    val __typename: String,
  )

  data class OnCredentials(
    val clientId: String,
    val clientSecret: String,
    val scope: String?,
    val redirectUri: String,
  )

  data class Logout(
    val endpoint: String,
    val redirectUri: String?,
  )
}
