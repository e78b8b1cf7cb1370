/*
 * Writes a TaxonomyComparator as GraphQL request JSON, and decoding throws. id, name and property
 * are each written only when Present, in that order. id and name both go through the
 * StringComparator companion and property through PropertyComparator, each wrapped in obj() for
 * the nested braces and nullable() for an explicit null.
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
 * The GraphQL input TaxonomyComparator. Absent fields are left out of the request; the companion writes it.
 */
data class TaxonomyComparator(
    val id: Optional<StringComparator?> = Optional.Absent,
    val name: Optional<StringComparator?> = Optional.Absent,
    val property: Optional<PropertyComparator?> = Optional.Absent,
) {
    companion object : Adapter<TaxonomyComparator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyComparator =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomyComparator) {
            // id = Present(StringComparator(direction)) writes "id": {"direction": …}; id =
            // Present(null) writes "id": null; the default Absent writes no key.
            if (value.id is Optional.Present) {
                writer.name("id")
                StringComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
            }
            // The key string alone distinguishes name from id in the output.
            if (value.name is Optional.Present) {
                writer.name("name")
                StringComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
            }
            if (value.property is Optional.Present) {
                writer.name("property")
                PropertyComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.property)
            }
        }
    }
}
