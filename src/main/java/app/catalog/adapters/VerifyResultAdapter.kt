/*
 * Reads and writes VerifyTokenMutation.Verify, whose object holds a __typename plus the fields of
 * the entitlementFields fragment. fromJson reads the object twice: first to find __typename, then,
 * after a rewind, through VerifyResultFragmentsAdapter into EntitlementResultAdapter. toJson puts
 * __typename and the fragment fields into the same object. VerifyWrapperAdapter wraps this adapter
 * in obj(true), which gives it the buffered reader that rewinding needs.
 */
package app.catalog.adapters

import app.content.graphql.EntitlementResultAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.VerifyTokenMutation

object VerifyResultAdapter : Adapter<VerifyTokenMutation.Verify> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyTokenMutation.Verify {
        var typename: String? = null
        while (true) {
            // With {"__typename":"T", ...}, index 0 is matched once and T is stored. Every other
            // field is skipped and left for the fragment pass.
            when (reader.selectName(fieldNames)) {
                0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This goes back to the first field of the object. It works because the reader passed in
        // from VerifyWrapperAdapter is buffered by obj(true).
        reader.rewind()
        val fragments = VerifyResultFragmentsAdapter.fromJson(reader, customScalarAdapters)
        return VerifyTokenMutation.Verify(
            __typename = typename!!,
            fragments = fragments,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyTokenMutation.Verify) {
        writer.name("__typename")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adds its fields directly after __typename, inside the same object.
        VerifyResultFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Carries EntitlementResultAdapter's result as the single entitlementFields member of
     * Verify.Fragments, in both directions.
     */
    private object VerifyResultFragmentsAdapter : Adapter<VerifyTokenMutation.Verify.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyTokenMutation.Verify.Fragments {
            // The fragment reads the same object again from its start
            reader.rewind()
            return VerifyTokenMutation.Verify.Fragments(
                entitlementFields = EntitlementResultAdapter.fromJson(reader, customScalarAdapters),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyTokenMutation.Verify.Fragments) {
            EntitlementResultAdapter.toJson(writer, customScalarAdapters, value.entitlementFields)
        }
    }
}
