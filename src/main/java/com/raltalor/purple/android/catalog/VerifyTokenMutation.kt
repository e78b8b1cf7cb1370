/*
 * Defines the VerifyToken GraphQL mutation, which sends app and device info plus an access token
 * and gets back an entitlement result. Apollo writes the three variables through
 * VerifyTokenMutationAdapter and decodes the reply with VerifyWrapperAdapter into Data. Data's
 * verify field wraps the EntitlementFields fragment. That fragment is a union of an error with
 * code and message, or user data with access and refresh tokens and roles, so callers inspect its
 * __typename before using the result.
 */
package com.raltalor.purple.android.catalog

import adapter.VerifyTokenMutationAdapter
import app.catalog.adapters.VerifyWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.EntitlementFields
import selections.VerifyTokenSelections
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import app.catalog.input.LoginSelections

/**
 * The three values match the non-null variables of document and are the only state that equals and
 * hashCode compare.
 */
class VerifyTokenMutation(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val accessToken: String
) : Mutation<VerifyTokenMutation.Data> {
    /**
     * With false, the object adapter reads the response as it streams without buffering.
     */
    override fun adapter(): Adapter<Data> = VerifyWrapperAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The variable adapter receives the whole mutation and reads appInfo, deviceInfo and
        // accessToken from it.
        VerifyTokenMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Fixed operation identifier Apollo can send in place of the text; it names the same operation
     * as document.
     */
    override fun id(): String = "99827fe63f7164fe6b635e525afaf5001a6d005d6b96c1dca02f2a81d675ef89"

    override fun document(): String = document

    /**
     * The root field "data" is typed from LoginSelections.type, and the selections come from
     * VerifyTokenSelections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", LoginSelections.type)
            .selections(VerifyTokenSelections.__root)
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyTokenMutation) return false

        if (appInfo != other.appInfo) return false
        if (deviceInfo != other.deviceInfo) return false
        if (accessToken != other.accessToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Combined with the 31 multiplier; for example, hashes 1, 2 and 3 give 31 * (31 * 1 + 2) +
        // 3 = 1026.
        var result = appInfo.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + accessToken.hashCode()
        return result
    }

    override fun name(): String = "VerifyToken"

    override fun toString(): String =
        "VerifyTokenMutation(appInfo=$appInfo, deviceInfo=$deviceInfo, accessToken=$accessToken)"

    companion object {
        /**
         * The verify field spreads EntitlementFields by name, so the fragment definition has to
         * follow the operation in this same string for the server to resolve it.
         */
        val document: String
            get() = "mutation VerifyToken(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$accessToken: String!) { verify(appInfo: \$appInfo, deviceInfo: \$deviceInfo, accessToken: \$accessToken) { __typename ...EntitlementFields } }  fragment EntitlementFields on EntitlementResult { __typename ... on EntitlementError { code message } ... on EntitlementUserData { accessToken refreshToken roles } }"
    }

    class Data(
        val verify: Verify
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (verify != other.verify) return false

            return true
        }

        override fun hashCode(): Int = verify.hashCode()

        override fun toString(): String = "Data(verify=$verify)"
    }

    /**
     * Unlike AppStatus, there are no per-type branch fields here: the union choice happens inside
     * the EntitlementFields fragment, and this level keeps only __typename and the fragment.
     */
    class Verify(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Verify) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "Verify(__typename=$__typename, fragments=$fragments)"

        /**
         * Holds the single named fragment spread on verify, typed from app.content.graphql.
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
