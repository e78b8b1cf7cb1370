/*
 * Wraps one required Boolean as a GraphQL input object. It has no Optional fields, so it always
 * sends its "value" key.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The GraphQL input BooleanFilter. Absent fields are left out of the request; the companion writes it.
 */
data class BooleanFilter(
    val value: Boolean,
) {
    companion object : Adapter<BooleanFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooleanFilter =
            error("Input type used in output position")

        /**
         * Writes only the "value" pair. Callers such as ContentFilter's purchased field supply the
         * surrounding braces through obj().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BooleanFilter) {
            writer.name("value")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
