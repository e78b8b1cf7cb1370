/*
 * Writes a PublicationFilter, a recursive filter tree, to GraphQL request JSON, and decoding
 * throws. AND and OR hold lists of further PublicationFilter values, each written as an array of
 * objects through this same companion, so nesting recurses down to the leaf filters. The other
 * fields delegate to the StringFilter, PublicationTypeFilter, MapFilter and ContentListFilter
 * companions. Only Present fields are emitted, in declaration order.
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
 * The GraphQL input PublicationFilter. Absent fields are left out of the request; the companion writes it.
 */
data class PublicationFilter(
    val AND: Optional<List<PublicationFilter>?> = Optional.Absent,
    val OR: Optional<List<PublicationFilter>?> = Optional.Absent,
    val id: Optional<StringFilter?> = Optional.Absent,
    val type: Optional<PublicationTypeFilter?> = Optional.Absent,
    val language: Optional<StringFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
    val contents: Optional<ContentListFilter?> = Optional.Absent,
) {
    companion object : Adapter<PublicationFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationFilter) {
            // AND = Present(listOf(a, b)) writes "AND": [{…a}, {…b}], with each element opened and
            // closed by obj(); an empty list writes [], and Present(null) writes null.
            if (value.AND is Optional.Present) {
                writer.name("AND")
                PublicationFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                PublicationFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            // id and language share the StringFilter adapter, so the key name is the only thing
            // that tells them apart in the output.
            if (value.id is Optional.Present) {
                writer.name("id")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
            }
            if (value.type is Optional.Present) {
                writer.name("type")
                PublicationTypeFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.type)
            }
            if (value.language is Optional.Present) {
                writer.name("language")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.language)
            }
            if (value.properties is Optional.Present) {
                writer.name("properties")
                MapFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.properties)
            }
            // No closing brace is written here; the obj() wrapper that invoked toJson ends the
            // object after the last field.
            if (value.contents is Optional.Present) {
                writer.name("contents")
                ContentListFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contents)
            }
        }
    }
}
