/*
 * Writes a PublicationProductFilter, a recursive filter tree for products, as GraphQL request
 * JSON, and decoding throws. AND and OR nest further PublicationProductFilter values as arrays
 * through this same companion. type, productId, purchased, hidden and properties delegate to their
 * own filter companions. Each field is written only when Present, in declaration order, inside an
 * object opened by the caller's obj() wrapper.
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
 * The GraphQL input PublicationProductFilter. Absent fields are left out of the request; the companion writes it.
 */
data class PublicationProductFilter(
    val AND: Optional<List<PublicationProductFilter>?> = Optional.Absent,
    val OR: Optional<List<PublicationProductFilter>?> = Optional.Absent,
    val type: Optional<PublicationProductTypeFilter?> = Optional.Absent,
    val productId: Optional<StringFilter?> = Optional.Absent,
    val purchased: Optional<BooleanFilter?> = Optional.Absent,
    val hidden: Optional<BooleanFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
) {
    companion object : Adapter<PublicationProductFilter> {
        /**
         * Decoding is not supported; any call throws IllegalStateException through error().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductFilter) {
            // AND = Present(listOf(inner)), where inner has only purchased set, writes "AND":
            // [{"purchased": {…}}], calling this toJson once per nesting level.
            if (value.AND is Optional.Present) {
                writer.name("AND")
                PublicationProductFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                PublicationProductFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            if (value.type is Optional.Present) {
                writer.name("type")
                PublicationProductTypeFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.type)
            }
            if (value.productId is Optional.Present) {
                writer.name("productId")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.productId)
            }
            // purchased and hidden both use the BooleanFilter companion; Present(null) on either
            // sends an explicit null rather than dropping the key.
            if (value.purchased is Optional.Present) {
                writer.name("purchased")
                BooleanFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.purchased)
            }
            if (value.hidden is Optional.Present) {
                writer.name("hidden")
                BooleanFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.hidden)
            }
            // properties is written last, so key order in the output follows the constructor's
            // parameter order.
            if (value.properties is Optional.Present) {
                writer.name("properties")
                MapFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.properties)
            }
        }
    }
}
