/*
 * Turns the JSON response of AssignLocalPurchasesMutation into its data classes and back. An outer
 * adapter handles the assignLocalPurchases object and a private inner one handles its result
 * fields. The inner loop fills success, errorCode and errorMessage in any order they arrive and
 * stops at the first selectName result outside 0 to 2. Only success is required; the two error
 * fields stay null when they are missing or null.
 */
package adapter

import app.catalog.adapter.AssignLocalPurchasesErrorAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.AssignLocalPurchasesMutation
import com.raltalor.purple.android.catalog.type.AssignLocalPurchasesError

/**
 * Reads the response of AssignLocalPurchasesMutation: success, error code and message.
 */
object AssignLocalPurchasesDataAdapter : Adapter<AssignLocalPurchasesMutation.Data> {
    private val RESPONSE_NAMES = listOf("assignLocalPurchases")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignLocalPurchasesMutation.Data {
        // Null until the key is read; if the response lacks it, the !! on return throws
        // NullPointerException.
        var assignLocalPurchases: AssignLocalPurchasesMutation.AssignLocalPurchasesResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> assignLocalPurchases = AssignLocalPurchasesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AssignLocalPurchasesMutation.Data(assignLocalPurchases!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignLocalPurchasesMutation.Data) {
        writer.name("assignLocalPurchases")
        AssignLocalPurchasesAdapter.obj().toJson(writer, customScalarAdapters, value.assignLocalPurchases)
    }

    private object AssignLocalPurchasesAdapter : Adapter<AssignLocalPurchasesMutation.AssignLocalPurchasesResult> {
        /**
         * Positions 0, 1 and 2 of this list are the branches of the when in fromJson, so
         * reordering one means reordering the other.
         */
        private val RESPONSE_NAMES = listOf("success", "errorCode", "errorMessage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignLocalPurchasesMutation.AssignLocalPurchasesResult {
            var success: Boolean? = null
            var errorCode: AssignLocalPurchasesError? = null
            var errorMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read with the non-nullable BooleanAdapter, unlike the two error fields
                    // below, which go through nullable adapters.
                    0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() gives null for a JSON null and otherwise hands the value to
                    // AssignLocalPurchasesErrorAdapter.
                    1 -> errorCode = AssignLocalPurchasesErrorAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"success": true, "errorCode": null} gives success true, errorCode null,
            // and errorMessage null because its key never appeared.
            return AssignLocalPurchasesMutation.AssignLocalPurchasesResult(success!!, errorCode, errorMessage)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignLocalPurchasesMutation.AssignLocalPurchasesResult) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("errorCode")
            // Both error fields are always written, as explicit nulls when unset, so the output
            // always has all three names.
            AssignLocalPurchasesErrorAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
        }
    }
}
