/*
 * Writes a SubscriptionComparator as GraphQL request JSON and cannot decode one. toJson writes
 * index and property, in that order, each only when Present. Each is written as a nested object
 * through the IntComparator or PropertyComparator companion wrapped by obj(), nullable() and
 * present().
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The GraphQL input SubscriptionComparator. Absent fields are left out of the request; the companion writes it.
 */
data class SubscriptionComparator(
    val index: Optional<IntComparator?> = Optional.Absent,
    val property: Optional<PropertyComparator?> = Optional.Absent,
) {
    companion object : Adapter<SubscriptionComparator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionComparator =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionComparator) {
            // Both fields may be Present at once, and toJson then emits both keys without
            // enforcing a choice; with both Absent the result is an empty object.
            if (value.index is Optional.Present) {
                writer.name("index")
                IntComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.index)
            }
            if (value.property is Optional.Present) {
                writer.name("property")
                PropertyComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.property)
            }
        }
    }
}
