/*
 * Converts the entitlement-error case of EntitlementFields between JSON and its data class, with
 * three required fields: __typename, an EntitlementErrorCode decoded by its enum adapter, and
 * message. Reading collects the fields in whatever order they arrive and then builds the object;
 * writing emits them in a fixed order.
 */
package app.content.graphql

import app.content.graphql.type.EntitlementErrorCodeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.EntitlementErrorCode

object EntitlementErrorAdapter :
    Adapter<EntitlementFields.AsEntitlementError> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EntitlementFields.AsEntitlementError {
        var typename: String? = null
        var code: EntitlementErrorCode? = null
        var message: String? = null

        // selectName returns the field's position in RESPONSE_NAMES, so "message" gives 2; any
        // other result ends the loop at the end of the object.
        while (true) {
            when (reader.selectName(
                RESPONSE_NAMES
            )) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> code =
                    EntitlementErrorCodeAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws a NullPointerException if that field never appeared, so a partial error
        // object is rejected.
        return EntitlementFields.AsEntitlementError(
            __typename = typename!!,
            code = code!!,
            message = message!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EntitlementFields.AsEntitlementError
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("code")
        EntitlementErrorCodeAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    /**
     * The order here defines the indices matched in fromJson; reordering the list requires
     * changing the when branches.
     */
    private val RESPONSE_NAMES = listOf("__typename", "code", "message")
}
