/*
 * Selections of the authentication query, whose catalog field returns a non-null union that is
 * OAuth, Web or External. Web and External read only a URL. OAuth reads its settings through the
 * oAuthConfigFields fragment: endpoints, a client authentication union of None or Credentials, and
 * logout details. The local obj makes every object type non-null, while union builds a nullable
 * union from member names.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.notNull

/**
 * The selections of AuthenticationQuery's document, field by field, with the OAuthConfigFields
 * fragment spread in place.
 */
object AuthenticationSelections {
    private fun obj(name: String) = ObjectType.Builder(name).build().notNull()

    private fun union(name: String, vararg members: String) =
        UnionType(name, *members.map { ObjectType.Builder(it).build() }.toTypedArray())

    private val string = CompiledStringType.notNull()

    /**
     * This goes through the shared on(), so it matches OAuthSettings alone; scope and the logout
     * redirectUri are its only nullable strings.
     */
    private val oAuthConfigFields = on(
        "OAuthSettings",
        field("endpoints", obj("OAuthEndpoints"), field("authorizationEndpoint", string), field("tokenEndpoint", string)),
        field(
            "clientAuthentication", union("OAuthClientAuthentication", "None", "Credentials"),
            typename,
            on("None", typename),
            on("Credentials", field("clientId", string), field("clientSecret", string), field("scope", CompiledStringType), field("redirectUri", string)),
        ),
        field("logout", obj("OAuthLogout"), field("endpoint", string), field("redirectUri", CompiledStringType)),
    )

    /**
     * authentication is the only union made non-null here, through notNull() on the built union.
     */
    private val catalog = field(
        "catalog", obj("Catalog"),
        field(
            "authentication", union("Authentication", "OAuth", "Web", "External").notNull(),
            typename,
            on("OAuth", field("config", obj("OAuthAuthenticationConfig"), field("settings", obj("OAuthSettings"), typename, oAuthConfigFields))),
            on("Web", field("config", obj("WebAuthenticationConfig"), field("settings", obj("UrlSettings"), field("url", string)))),
            on("External", field("config", obj("ExternalAuthenticationConfig"), field("settings", obj("UrlSettings"), field("url", string)))),
        ),
        args = vars("appInfo", "deviceInfo", "authorization"),
    )

    val __root: List<CompiledSelection> = listOf(catalog)
}
