/*
 * Carries a sort comparator with one required direction and serializes it as a GraphQL input
 * object. The companion object is its Apollo adapter and writes the direction field through
 * DirectionAdapter.
 */
package app.catalog.input

import com.raltalor.purple.android.catalog.type.Direction
import app.catalog.adapter.DirectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data class DateComparator(
    val direction: Direction,
) {
    companion object : Adapter<DateComparator> {
        /**
         * The adapter only writes: reading this type from a response always throws
         * IllegalStateException through error().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateComparator =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateComparator) {
            writer.name("direction")
            DirectionAdapter.toJson(writer, customScalarAdapters, value.direction)
        }
    }
}
