/*
 * Writes a SubscriptionFilter, a recursive filter tree, as GraphQL request JSON, and decoding
 * throws. AND and OR hold lists of SubscriptionFilter written as arrays through this companion.
 * publication embeds a whole PublicationFilter, so one call can recurse through both filter trees.
 * Fields are emitted only when Present, in declaration order, inside an object the caller's obj()
 * wrapper opens and closes.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The GraphQL input SubscriptionFilter. Absent fields are left out of the request; the companion writes it.
 */
data class SubscriptionFilter(
    val AND: Optional<List<SubscriptionFilter>?> = Optional.Absent,
    val OR: Optional<List<SubscriptionFilter>?> = Optional.Absent,
    val productId: Optional<StringFilter?> = Optional.Absent,
    val purchased: Optional<BooleanFilter?> = Optional.Absent,
    val publication: Optional<PublicationFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
) {
    companion object : Adapter<SubscriptionFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionFilter) {
            // Present(emptyList()) writes "AND": [], while Absent omits the key entirely.
            if (value.AND is Optional.Present) {
                writer.name("AND")
                SubscriptionFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                SubscriptionFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            // productId = Present(StringFilter(value = Optional.Present("p1"))) writes
            // "productId": {"value": "p1"}.
            if (value.productId is Optional.Present) {
                writer.name("productId")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.productId)
            }
            if (value.purchased is Optional.Present) {
                writer.name("purchased")
                BooleanFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.purchased)
            }
            // Delegates to PublicationFilter's companion, which may recurse further through its
            // own AND and OR lists.
            if (value.publication is Optional.Present) {
                writer.name("publication")
                PublicationFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.publication)
            }
            // properties is the last key written; the closing brace belongs to the obj() wrapper.
            if (value.properties is Optional.Present) {
                writer.name("properties")
                MapFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.properties)
            }
        }
    }
}
