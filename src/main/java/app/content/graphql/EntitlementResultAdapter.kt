/*
 * Decodes and encodes a polymorphic entitlement result. fromJson first reads only __typename, then
 * rewinds the reader and hands the whole object to the fragment adapter whose type condition
 * matches, leaving the other fragment field null. toJson writes __typename and then lets whichever
 * fragment is present write its own fields into the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object EntitlementResultAdapter: Adapter<EntitlementFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitlementFields {
        var typeName: String? = null
        var asEntitlementError: EntitlementFields.AsEntitlementError? = null
        var asEntitlementUserData: EntitlementFields.AsEntitlementUserData? = null

        // The loop continues only while selectName returns 0, the index of __typename in
        // typenameList; any other result ends it, and if the key repeats, the last value wins.
        while (reader.selectName(typenameList) == 0) {
            typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // __typename is needed to choose a fragment, so a response without it fails here instead
        // of producing an object with no type.
        if (typeName == null) {
            throw IllegalStateException("__typename was not found")
        }


        if (possibleTypes("EntitlementError").evaluate(customScalarAdapters.adapterContext.variables(),
                typeName, customScalarAdapters.adapterContext, null))
        {
            // The scan for __typename moved the reader forward, so rewinding lets
            // EntitlementErrorAdapter start from the object's first field.
            reader.rewind()
            asEntitlementError = EntitlementErrorAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("EntitlementUserData").evaluate(customScalarAdapters.adapterContext.variables(),
                typeName, customScalarAdapters.adapterContext, null))
        {
            reader.rewind()
            asEntitlementUserData = AuthResponseAdapter.fromJson(reader, customScalarAdapters)
        }

        return EntitlementFields(
            __typename = typeName,
            asEntitlementError = asEntitlementError,
            asEntitlementUserData = asEntitlementUserData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntitlementFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.asEntitlementError != null)
            EntitlementErrorAdapter.toJson(writer, customScalarAdapters, value.asEntitlementError)

        if (value.asEntitlementUserData != null)
            AuthResponseAdapter.toJson(writer, customScalarAdapters, value.asEntitlementUserData)
    }
    private val typenameList: List<String> = listOf("__typename")

}
