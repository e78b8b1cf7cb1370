/*
 * Describes the GraphQL logout mutation and the typed shape of its reply. The Apollo runtime reads
 * the document, id, name and root field from an instance, and calls serializeVariables to write
 * appInfo, deviceInfo, accessToken and the optional refreshToken. It then parses the reply through
 * adapter() into Data, whose only field is the Boolean the server returns for logout.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.LogoutMutationType
import app.catalog.adapters.LogoutMutationWriter
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import app.catalog.input.LoginSelections
import selections.LogoutSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Log out the user.
 */
class LogoutMutation(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val accessToken: String,
    val refreshToken: Optional<String> = Optional.Absent
) : Mutation<LogoutMutation.Data> {
    override fun adapter(): Adapter<Data> = LogoutMutationType.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to LogoutMutationWriter with this instance. refreshToken is the one variable
        // the document declares nullable (String without !), which is why it is an Optional that
        // defaults to Absent.
        LogoutMutationWriter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", LoginSelections.type)
        .selections(LogoutSelections.__root)
        .build()

    /**
     * Compares all four properties. Because refreshToken is an Optional, an omitted token
     * (Optional.Absent, the default) and a supplied one make unequal mutations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutMutation) return false
        if (appInfo != other.appInfo) return false
        if (deviceInfo != other.deviceInfo) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appInfo.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + accessToken.hashCode()
        // Applies the same 31-multiplier fold to the Optional wrapper rather than to the token
        // string, so Absent and Present values hash through their own implementations.
        result = 31 * result + refreshToken.hashCode()
        return result
    }

    override fun name(): String = OPERATION_NAME

    override fun toString(): String =
        "LogoutMutation(appInfo=$appInfo, deviceInfo=$deviceInfo, accessToken=$accessToken, refreshToken=$refreshToken)"

    companion object {
        /**
         * $refreshToken is declared as a nullable String, while the other three variables are
         * required. The logout field has no sub-selection, so the reply is a scalar.
         */
        val OPERATION_DOCUMENT: String =
            """
            mutation Logout(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}accessToken: String!, ${'$'}refreshToken: String) { logout(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, accessToken: ${'$'}accessToken, refreshToken: ${'$'}refreshToken) }
            """.trimIndent()

        val OPERATION_ID: String =
            "e67937d9a8aa069afd0221d32309940d4feb8896d8e46bb113c1ffb646f72f2c"

        /**
         * Matches the name after the mutation keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME: String = "Logout"
    }

    class Data(
        val logout: Boolean
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (logout != other.logout) return false

            return true
        }

        /**
         * Maps true to 1 and false to 0, so equal logout values always hash alike.
         */
        override fun hashCode(): Int = if (logout) 1 else 0

        override fun toString(): String = "Data(logout=$logout)"
    }
}
