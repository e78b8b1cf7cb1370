/*
 * Writes a StringComparator, which carries a single required direction, as GraphQL request JSON;
 * decoding throws.
 */
package app.catalog.input

import app.catalog.adapter.DirectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.Direction

/**
 * The GraphQL input StringComparator. Absent fields are left out of the request; the companion writes it.
 */
data class StringComparator(
    val direction: Direction,
) {
    companion object : Adapter<StringComparator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringComparator =
            error("Input type used in output position")

        /**
         * direction is non-null, so toJson always writes exactly one key, giving {"direction": …}
         * once the caller's obj() wrapper closes the object, with the value rendered by
         * DirectionAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringComparator) {
            writer.name("direction")
            DirectionAdapter.toJson(writer, customScalarAdapters, value.direction)
        }
    }
}
