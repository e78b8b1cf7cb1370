/*
 * Writes a StringFilter as GraphQL request JSON, and decoding throws. negated, operation and value
 * are each optional and written only when Present, in that order. They go through BooleanAdapter,
 * StringOperationAdapter and StringAdapter, each wrapped in nullable() and present(), and the
 * enclosing braces come from the caller's obj() wrapper.
 */
package app.catalog.input

import app.catalog.adapter.StringOperationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.type.StringOperation

/**
 * The GraphQL input StringFilter. Absent fields are left out of the request; the companion writes it.
 */
data class StringFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<StringOperation?> = Optional.Absent,
    val value: Optional<String?> = Optional.Absent,
) {
    companion object : Adapter<StringFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringFilter) {
            // StringFilter(negated = Optional.Present(true), value = Optional.Present("x")) writes
            // "negated": true then "value": "x", skipping operation because it is Absent.
            if (value.negated is Optional.Present) {
                writer.name("negated")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            if (value.operation is Optional.Present) {
                writer.name("operation")
                StringOperationAdapter.nullable().present().toJson(writer, customScalarAdapters, value.operation)
            }
            // Present(null) writes "value": null, which differs from Absent, where the key is left
            // out.
            if (value.value is Optional.Present) {
                writer.name("value")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.value)
            }
        }
    }
}
