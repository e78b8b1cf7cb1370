package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.notNull

/**
 * The selections of AuthenticationQuery's document, field by field, with the OAuthConfigFields
 * fragment spread in place.
 */
object AuthenticationSelections {
    private fun field(name: String, type: CompiledType, vararg selections: CompiledSelection) =
        CompiledField.Builder(name, type).selections(selections.toList()).build()

    private fun on(type: String, vararg selections: CompiledSelection) =
        CompiledFragment.Builder(type, listOf(type)).selections(selections.toList()).build()

    private fun obj(name: String) = ObjectType.Builder(name).build().notNull()

    private fun union(name: String, vararg members: String) =
        UnionType(name, *members.map { ObjectType.Builder(it).build() }.toTypedArray())

    private val typename = field("__typename", CompiledStringType.notNull())
    private val string = CompiledStringType.notNull()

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

    private val catalog = CompiledField.Builder("catalog", obj("Catalog"))
        .arguments(
            listOf(
                CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(),
                CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build(),
                CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(),
            )
        )
        .selections(
            listOf(
                field(
                    "authentication", union("Authentication", "OAuth", "Web", "External").notNull(),
                    typename,
                    on("OAuth", field("config", obj("OAuthAuthenticationConfig"), field("settings", obj("OAuthSettings"), typename, oAuthConfigFields))),
                    on("Web", field("config", obj("WebAuthenticationConfig"), field("settings", obj("WebSettings"), field("url", string)))),
                    on("External", field("config", obj("ExternalAuthenticationConfig"), field("settings", obj("ExternalSettings"), field("url", string)))),
                ),
            )
        )
        .build()

    val __root: List<CompiledSelection> = listOf(catalog)
}
