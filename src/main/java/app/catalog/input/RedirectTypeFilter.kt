/*
 * Filters redirects by a RedirectType value, which can be negated, and serializes the filter as a
 * GraphQL input through its companion adapter. Both fields are Optional, so a default instance
 * writes no fields at all. Reading the type back throws.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.RedirectType
import app.catalog.adapter.RedirectTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

data class RedirectTypeFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val value: Optional<RedirectType?> = Optional.Absent,
) {
    companion object : Adapter<RedirectTypeFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectTypeFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedirectTypeFilter) {
            if (value.negated is Optional.Present) {
                writer.name("negated")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            // RedirectTypeAdapter writes the enum value. Wrapping it in nullable() lets
            // Present(null) send an explicit null.
            if (value.value is Optional.Present) {
                writer.name("value")
                RedirectTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.value)
            }
        }
    }
}
