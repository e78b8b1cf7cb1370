/*
 * Defines the Apollo query that asks the catalog how users authenticate, given app, device and
 * authorization input. The nested data classes mirror the query text's selection, one level per
 * class. Numbered names such as Config1 and Settings2 keep the Web and External branches apart
 * from the OAuth one. Variables are written by AuthenticationQueryVariablesAdapter and the
 * response is read by AuthenticationQueryDataAdapter, so a change to the text must be matched in
 * those adapters and in these classes.
 */
package com.raltalor.purple.android.catalog

import adapters.AuthenticationQueryDataAdapter
import adapters.AuthenticationQueryVariablesAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import app.content.graphql.OAuthConfigFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.AuthenticationSelections

/**
 * How the app signs its users in. authentication is one of OAuth, Web or External; each is read
 * through its own inline fragment, and any other kind leaves all three null.
 */
data class AuthenticationQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization
) : Query<AuthenticationQuery.Data> {
    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val authentication: Authentication
    )

    data class Authentication(
        val __typename: String,
        val onOAuth: OnOAuth?,
        val onWeb: OnWeb?,
        val onExternal: OnExternal?
    )

    data class OnOAuth(
        val config: Config
    )

    data class Config(
        val settings: Settings
    )

    /**
     * The OAuth settings carry their fields through the OAuthConfigFields fragment, while the Web
     * and External settings have only a url.
     */
    data class Settings(
        val __typename: String,
        val oAuthConfigFields: OAuthConfigFields
    )

    data class OnWeb(
        val config: Config1
    )

    data class Config1(
        val settings: Settings1
    )

    data class Settings1(
        val url: String
    )

    data class OnExternal(
        val config: Config2
    )

    data class Config2(
        val settings: Settings2
    )

    data class Settings2(
        val url: String
    )

    override fun id(): String = "61cbc56ee37efd2d1428b1c6a7eeef38297cd0285828346cb3fd5a732ee8f9cb"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "Authentication"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AuthenticationQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = AuthenticationQueryDataAdapter.obj()

    /**
     * Pairs the selections from AuthenticationSelections with the Query root type under the name
     * data, the top-level key of a GraphQL response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(AuthenticationSelections.__root)
        .build()

    companion object {
        // The $ signs are escaped so Kotlin keeps them as GraphQL variable markers, and the
        // OAuthConfigFields fragment is defined in the same string because the query spreads it.
        // All three variables are non-null in the text, matching the three non-null constructor
        // properties.
        val OPERATION_DOCUMENT: String = "query Authentication(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { authentication { __typename ... on OAuth { config { settings { __typename ...OAuthConfigFields } } } ... on Web { config { settings { url } } } ... on External { config { settings { url } } } } } }  fragment OAuthConfigFields on OAuthSettings { endpoints { authorizationEndpoint tokenEndpoint } clientAuthentication { __typename ... on None { __typename } ... on Credentials { clientId clientSecret scope redirectUri } } logout { endpoint redirectUri } }"
    }
}
