/*
 * Describes one GraphQL mutation that trades an external token, together with app and device
 * details, for an entitlement result, and holds the typed shape of the reply. The Apollo runtime
 * reads the document, id, name and root field from an instance. It calls serializeVariables to
 * write appInfo, deviceInfo and externalToken, and parses the reply through adapter() into Data.
 * Data's single field wraps a typename and a Fragments holder for EntitlementFields. Instances and
 * response objects compare by value, so two mutations built from equal inputs are equal and hash
 * alike.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.LoginWithExternalTokenMutationType
import app.catalog.adapters.LoginWithExternalTokenMutationWriter
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import app.catalog.input.LoginSelections
import app.content.graphql.EntitlementFields
import selections.LoginWithExternalTokenSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Log in the user by given external token.
 */
class LoginWithExternalTokenMutation(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val externalToken: String
) : Mutation<LoginWithExternalTokenMutation.Data> {
    /**
     * obj() wraps LoginWithExternalTokenMutationType so that the JSON object under data is read
     * into Data.
     */
    override fun adapter(): Adapter<Data> = LoginWithExternalTokenMutationType.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this whole instance to the writer, which takes the variable values from its
        // properties.
        LoginWithExternalTokenMutationWriter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root field is named data and typed by LoginSelections.type, and its child selections
     * come from LoginWithExternalTokenSelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", LoginSelections.type)
        .selections(LoginWithExternalTokenSelections.__root)
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginWithExternalTokenMutation) return false
        if (appInfo != other.appInfo) return false
        if (deviceInfo != other.deviceInfo) return false
        if (externalToken != other.externalToken) return false

        return true
    }

    /**
     * Folds the three property hashes in declaration order with multiplier 31, and wraps silently
     * on Int overflow. For hashes 1, 2 and 3 it gives 31*1+2 = 33, then 31*33+3 = 1026. Keep this
     * in step with equals when a property is added.
     */
    override fun hashCode(): Int {
        var result = appInfo.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + externalToken.hashCode()
        return result
    }

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "LoginWithExternalTokenMutation(appInfo=$appInfo, " +
            "deviceInfo=$deviceInfo, externalToken=$externalToken)"

    companion object {
        /**
         * Each dollar sign is written as ${'$'} because a bare $ before a name would start a
         * Kotlin string template. trimIndent strips the shared indent and the blank first and last
         * lines. The EntitlementFields fragment picks code and message for EntitlementError, and
         * accessToken, refreshToken and roles for EntitlementUserData.
         */
        val OPERATION_DOCUMENT: String =
            """
            mutation LoginWithExternalToken(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}externalToken: String!) { loginWithExternalToken(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, externalToken: ${'$'}externalToken) { __typename ...EntitlementFields } }  fragment EntitlementFields on EntitlementResult { __typename ... on EntitlementError { code message } ... on EntitlementUserData { accessToken refreshToken roles } }
            """.trimIndent()

        val OPERATION_ID: String =
            "5da06f1dff68d47b33c0ccf5ed6e201a7c9acd7e6ecc8e04a803a2e84d74b047"

        /**
         * Equals the operation name declared after the mutation keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME: String = "LoginWithExternalToken"
    }

    /**
     * Top of the parsed response, holding the one field the mutation selects.
     */
    class Data(
        val loginWithExternalToken: LoginWithExternalToken
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (loginWithExternalToken != other.loginWithExternalToken) return false

            return true
        }

        override fun hashCode(): Int {
            return loginWithExternalToken.hashCode()
        }

        override fun toString(): String = "Data(loginWithExternalToken=$loginWithExternalToken)"
    }

    /**
     * __typename holds the concrete EntitlementResult type the server reported, and the selected
     * fields are reached through fragments.entitlementFields.
     */
    class LoginWithExternalToken(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginWithExternalToken) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "LoginWithExternalToken(__typename=$__typename, " +
                "fragments=$fragments)"

        /**
         * Holds the EntitlementFields fragment data; equality and hash defer entirely to it.
         */
        class Fragments(
            val entitlementFields: EntitlementFields
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (entitlementFields != other.entitlementFields) return false

                return true
            }

            override fun hashCode(): Int = entitlementFields.hashCode()

            override fun toString(): String = "Fragments(entitlementFields=$entitlementFields)"
        }
    }
}
