/*
 * Describes the Login mutation to the Apollo runtime. LoginMutationWriter writes username,
 * optional password, app info and device info as variables, and LoginMutationAdapter parses the
 * reply into Data.login. The result is an abstract EntitlementResult, so callers inspect the
 * EntitlementFields fragment to see what came back. It is either an EntitlementError with code and
 * message or EntitlementUserData with accessToken, refreshToken and roles.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.LoginMutationAdapter
import app.catalog.adapters.LoginMutationWriter
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import app.catalog.input.LoginSelections
import app.content.graphql.EntitlementFields
import selections.LoginMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * password defaults to Optional.Absent, which leaves $password out of the request. The document
 * declares it as a nullable String, so a login with only a username is valid for the query.
 */
data class LoginMutation(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val username: String,
    val password: Optional<String?> = Optional.Absent
) : Mutation<LoginMutation.Data> {
    data class Data(
        val login: Login
    ) : Mutation.Data

    data class Login(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val entitlementFields: EntitlementFields
        )
    }

    override fun id(): String = "2379032bfccbf6993ef26b2463bd4d1948aab5c70722371f999f23a5d6446319"

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = "Login"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LoginMutationWriter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = LoginMutationAdapter.obj()

    /**
     * The root field's type comes from LoginSelections.type, and its selection tree from
     * LoginMutationSelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = LoginSelections.type
    )
        .selections(LoginMutationSelections.__root)
        .build()

    companion object {
        // __typename is selected on the result so the parser can tell which inline fragment, error
        // or user data, the server returned.
        val QUERY_DOCUMENT: String = "mutation Login(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$username: String!, \$password: String) { login(appInfo: \$appInfo, deviceInfo: \$deviceInfo, username: \$username, password: \$password) { __typename ...EntitlementFields } }  fragment EntitlementFields on EntitlementResult { __typename ... on EntitlementError { code message } ... on EntitlementUserData { accessToken refreshToken roles } }"
    }
}
