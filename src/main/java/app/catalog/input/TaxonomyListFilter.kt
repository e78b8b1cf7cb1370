/*
 * Writes a TaxonomyListFilter as GraphQL request JSON, and decoding throws. negated, content and
 * size are each emitted only when Present, in that order. negated goes through BooleanAdapter,
 * content is written as a nested TaxonomyListContentFilter object, and size goes through the
 * IntFilter companion.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The GraphQL input TaxonomyListFilter. Absent fields are left out of the request; the companion writes it.
 */
data class TaxonomyListFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val content: Optional<TaxonomyListContentFilter?> = Optional.Absent,
    val size: Optional<IntFilter?> = Optional.Absent,
) {
    companion object : Adapter<TaxonomyListFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyListFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomyListFilter) {
            if (value.negated is Optional.Present) {
                writer.name("negated")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            // content = Present(TaxonomyListContentFilter(value = TaxonomyFilter())) writes
            // "content": {"value": {}}, because the nested filter always writes its required
            // value.
            if (value.content is Optional.Present) {
                writer.name("content")
                TaxonomyListContentFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.content)
            }
            // size = Present(null) writes "size": null; leaving it Absent drops the key, so an
            // all-default TaxonomyListFilter writes {}.
            if (value.size is Optional.Present) {
                writer.name("size")
                IntFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.size)
            }
        }
    }
}
