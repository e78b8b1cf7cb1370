/*
 * Filters collections by id, by name or by their property map, and combines further
 * CollectionFilters through AND and OR lists. The companion adapter walks these fields in
 * declaration order, writes only the Present ones and recurses into itself for the nested lists.
 * StringFilter and MapFilter adapters write the leaf values.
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
data class CollectionFilter(
    val AND: Optional<List<CollectionFilter>?> = Optional.Absent,
    val OR: Optional<List<CollectionFilter>?> = Optional.Absent,
    val id: Optional<StringFilter?> = Optional.Absent,
    val name: Optional<StringFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
) {
    companion object : Adapter<CollectionFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionFilter =
            error("Input type used in output position")

        /**
         * Keys are emitted in the order AND, OR, id, name, properties. An all-default
         * CollectionFilter() writes no keys, so once wrapped by obj() it becomes {}.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionFilter) {
            if (value.AND is Optional.Present) {
                writer.name("AND")
                // Each list element is written by this same companion wrapped in obj(). A filter
                // such as AND = [OR = [id = ...]] therefore produces nested arrays and objects to
                // the same depth.
                CollectionFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                CollectionFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            if (value.id is Optional.Present) {
                writer.name("id")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
            }
            if (value.name is Optional.Present) {
                writer.name("name")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
            }
            if (value.properties is Optional.Present) {
                writer.name("properties")
                // properties is written by MapFilter's adapter rather than StringFilter's, so its
                // nested JSON follows MapFilter's fields.
                MapFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.properties)
            }
        }
    }
}
