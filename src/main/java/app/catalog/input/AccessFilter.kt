/*
 * Serializes an access filter into a GraphQL request. The companion adapter writes each field
 * whose Optional is Present and skips each Absent one, so a caller can tell "leave this out" apart
 * from "send null". Reading is refused because the type only travels in requests.
 */
package app.catalog.input

import app.catalog.adapter.AccessAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.type.Access

/**
 * The GraphQL input AccessFilter. Absent fields are left out of the request; the companion writes it.
 */
data class AccessFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val value: Optional<Access?> = Optional.Absent,
) {
    companion object : Adapter<AccessFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessFilter =
            error("Input type used in output position")

        /**
         * Writes only name/value pairs and no braces, so it must run inside an open JSON object;
         * the obj() wrappers used by other inputs, such as ContentFilter's access field, provide
         * that object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessFilter) {
            if (value.negated is Optional.Present) {
                writer.name("negated")
                // Present(null) passes through nullable() and writes "negated": null, while Absent
                // writes no key at all.
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            if (value.value is Optional.Present) {
                writer.name("value")
                AccessAdapter.nullable().present().toJson(writer, customScalarAdapters, value.value)
            }
        }
    }
}
