/*
 * Compares an integer against a required value, with optional negation and an optional
 * IntOperation choosing the comparison. The companion writes the Present optional fields first and
 * then value, which it always writes. Reading throws.
 */
package app.catalog.input

import app.catalog.adapter.IntOperationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.type.IntOperation

/**
 * The GraphQL input IntFilter. Absent fields are left out of the request; the companion writes it.
 */
data class IntFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<IntOperation?> = Optional.Absent,
    val value: Int,
) {
    companion object : Adapter<IntFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntFilter =
            error("Input type used in output position")

        /**
         * Keys are written in the order negated, operation, value. IntFilter(value = 5) writes
         * only "value": 5; setting operation = Present(null) adds "operation": null before it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IntFilter) {
            if (value.negated is Optional.Present) {
                writer.name("negated")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            if (value.operation is Optional.Present) {
                writer.name("operation")
                IntOperationAdapter.nullable().present().toJson(writer, customScalarAdapters, value.operation)
            }
            writer.name("value")
            // value is a non-null Int, so IntAdapter writes it directly, with no Optional check
            // and no null case.
            IntAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
