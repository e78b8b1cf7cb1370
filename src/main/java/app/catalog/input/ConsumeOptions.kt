/*
 * Holds one optional flag, consumeAll, and writes it as a GraphQL input object. The companion only
 * writes; it throws if asked to read.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * The GraphQL input ConsumeOptions. Absent fields are left out of the request; the companion writes it.
 */
data class ConsumeOptions(
    val consumeAll: Optional<Boolean?> = Optional.Absent,
) {
    companion object : Adapter<ConsumeOptions> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsumeOptions =
            error("Input type used in output position")

        /**
         * There are three outcomes. Absent writes nothing, so the field is omitted from the
         * request. Present(true) or Present(false) writes "consumeAll" with that Boolean.
         * Present(null) writes "consumeAll": null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsumeOptions) {
            if (value.consumeAll is Optional.Present) {
                writer.name("consumeAll")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.consumeAll)
            }
        }
    }
}
