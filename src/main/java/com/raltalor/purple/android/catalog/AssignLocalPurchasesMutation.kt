/*
 * Defines the assignLocalPurchases GraphQL mutation. It sends app and device info, an account
 * access token and an assignment mode, and gets back a success flag with an optional error code
 * and message. Apollo writes the four variables through AssignLocalPurchasesMutationAdapter and
 * sends the document or its fixed id. It then decodes the reply through the data adapter into
 * Data. Request and result both compare by value, field by field.
 */
package com.raltalor.purple.android.catalog

import adapter.AssignLocalPurchasesDataAdapter
import adapter.AssignLocalPurchasesMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.AssignLocalPurchasesError
import com.raltalor.purple.android.catalog.type.AssignmentMode
import selections.AssignLocalPurchasesSelections
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import app.catalog.input.LoginSelections

/**
 * All four values are required, matching the non-null variables in document, and equals and
 * hashCode use every one of them.
 */
class AssignLocalPurchasesMutation(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val accountAccessToken: String,
    val assignmentMode: AssignmentMode
) : Mutation<AssignLocalPurchasesMutation.Data> {
    override fun adapter(): Adapter<Data> = AssignLocalPurchasesDataAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The variable adapter takes the whole mutation and reads the four properties from it, so
        // a new input must be written there as well.
        AssignLocalPurchasesMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Fixed operation identifier Apollo can send instead of the text; it names the same operation
     * as document.
     */
    override fun id(): String = "6a5a55f027cbc7af2e001547e464fe0079e77cac0dd904717dfff45eed4a708e"

    override fun document(): String = document

    /**
     * The root field "data" is typed from LoginSelections.type, and the selections come from
     * AssignLocalPurchasesSelections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", LoginSelections.type)
            .selections(AssignLocalPurchasesSelections.__root)
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignLocalPurchasesMutation) return false

        if (appInfo != other.appInfo) return false
        if (deviceInfo != other.deviceInfo) return false
        if (accountAccessToken != other.accountAccessToken) return false
        if (assignmentMode != other.assignmentMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appInfo.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + accountAccessToken.hashCode()
        result = 31 * result + assignmentMode.hashCode()
        return result
    }

    /**
     * Matches the operation name declared in document.
     */
    override fun name(): String = "AssignLocalPurchases"

    override fun toString(): String =
        "AssignLocalPurchasesMutation(appInfo=$appInfo, deviceInfo=$deviceInfo, accountAccessToken=$accountAccessToken, assignmentMode=$assignmentMode)"

    companion object {
        /**
         * A single mutation with no fragments, selecting success, errorCode and errorMessage; the
         * result adapter must read exactly these three fields.
         */
        val document: String
            get() = "mutation AssignLocalPurchases(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$accountAccessToken: String!, \$assignmentMode: AssignmentMode!) { assignLocalPurchases(appInfo: \$appInfo, deviceInfo: \$deviceInfo, accountAccessToken: \$accountAccessToken, assignmentMode: \$assignmentMode) { success errorCode errorMessage } }"
    }

    class Data(
        val assignLocalPurchases: AssignLocalPurchasesResult
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (assignLocalPurchases != other.assignLocalPurchases) return false

            return true
        }

        override fun hashCode(): Int = assignLocalPurchases.hashCode()

        override fun toString(): String = "Data(assignLocalPurchases=$assignLocalPurchases)"
    }

    /**
     * success is non-null, while errorCode and errorMessage are nullable, so a reply may carry
     * neither. Callers branch on success before reading the error fields.
     */
    class AssignLocalPurchasesResult(
        val success: Boolean,
        val errorCode: AssignLocalPurchasesError?,
        val errorMessage: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssignLocalPurchasesResult) return false

            if (success != other.success) return false
            if (errorCode != other.errorCode) return false
            if (errorMessage != other.errorMessage) return false

            return true
        }

        override fun hashCode(): Int {
            // The Boolean becomes 1 or 0 to seed the hash; with success true and both error fields
            // null, this gives 31 * (31 * 1 + 0) + 0 = 961.
            var result = if (success) 1 else 0
            result = 31 * result + (errorCode?.hashCode() ?: 0)
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "AssignLocalPurchases(success=$success, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
