/*
 * Writes a TaxonomyFilter, a recursive filter tree over taxonomies, as GraphQL request JSON, and
 * decoding throws. AND and OR nest further TaxonomyFilter lists through this same companion. id,
 * parentId, type and name all use the StringFilter companion, properties uses MapFilter and
 * contents uses ContentListFilter. Fields are written only when Present and always in declaration
 * order, inside an object the caller's obj() wrapper opens.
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
 * The GraphQL input TaxonomyFilter. Absent fields are left out of the request; the companion writes it.
 */
data class TaxonomyFilter(
    val AND: Optional<List<TaxonomyFilter>?> = Optional.Absent,
    val OR: Optional<List<TaxonomyFilter>?> = Optional.Absent,
    val id: Optional<StringFilter?> = Optional.Absent,
    val parentId: Optional<StringFilter?> = Optional.Absent,
    val type: Optional<StringFilter?> = Optional.Absent,
    val name: Optional<StringFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
    val contents: Optional<ContentListFilter?> = Optional.Absent,
) {
    companion object : Adapter<TaxonomyFilter> {
        /**
         * Any decode attempt throws IllegalStateException via error().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomyFilter) {
            // AND = Present(listOf(f1, f2)) writes "AND": [{…f1}, {…f2}], calling this toJson once
            // per element, so the nesting of the output matches the nesting of the filters.
            if (value.AND is Optional.Present) {
                writer.name("AND")
                TaxonomyFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                TaxonomyFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            // Absent leaves the key out entirely, while Present(null) writes "id": null.
            if (value.id is Optional.Present) {
                writer.name("id")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
            }
            // parentId, type and name each reuse StringFilter, so the same filter shape applies to
            // four different keys.
            if (value.parentId is Optional.Present) {
                writer.name("parentId")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.parentId)
            }
            if (value.type is Optional.Present) {
                writer.name("type")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.type)
            }
            if (value.name is Optional.Present) {
                writer.name("name")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
            }
            if (value.properties is Optional.Present) {
                writer.name("properties")
                MapFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.properties)
            }
            // contents is written last; after it toJson returns and the obj() wrapper closes the
            // object.
            if (value.contents is Optional.Present) {
                writer.name("contents")
                ContentListFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contents)
            }
        }
    }
}
