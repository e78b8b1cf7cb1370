/*
 * Describes which content to select. id, alias, externalId, productId and postType match strings.
 * contentType, publicationDate, access, purchased, authors, publication, properties and taxonomies
 * each take a nested filter of their own type. AND and OR combine further ContentFilters
 * recursively. The companion adapter serializes the filter for a request: it writes each Present
 * field in declaration order, skips Absent ones, and writes every nested value through its type's
 * companion wrapped by obj(). Reading is refused because the type is only sent.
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
 * The GraphQL input ContentFilter. Absent fields are left out of the request; the companion writes it.
 */
data class ContentFilter(
    val AND: Optional<List<ContentFilter>?> = Optional.Absent,
    val OR: Optional<List<ContentFilter>?> = Optional.Absent,
    val id: Optional<StringFilter?> = Optional.Absent,
    val alias: Optional<StringFilter?> = Optional.Absent,
    val externalId: Optional<StringFilter?> = Optional.Absent,
    val contentType: Optional<ContentTypeFilter?> = Optional.Absent,
    val publicationDate: Optional<DateFilter?> = Optional.Absent,
    val access: Optional<AccessFilter?> = Optional.Absent,
    val purchased: Optional<BooleanFilter?> = Optional.Absent,
    val productId: Optional<StringFilter?> = Optional.Absent,
    val postType: Optional<StringFilter?> = Optional.Absent,
    val authors: Optional<AuthorsFilter?> = Optional.Absent,
    val publication: Optional<PublicationFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
    val taxonomies: Optional<TaxonomyListFilter?> = Optional.Absent,
) {
    companion object : Adapter<ContentFilter> {
        /**
         * Any attempt to decode this type throws IllegalStateException through error().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFilter =
            error("Input type used in output position")

        /**
         * All fifteen fields are checked one after another, each independently of the others. A
         * new field needs only its own if-block, and its position in the output is set by where
         * that block sits.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFilter) {
            if (value.AND is Optional.Present) {
                writer.name("AND")
                // List elements go through this same companion, so the code sets no limit on
                // nesting. ContentFilter(AND = Present(listOf(ContentFilter(id = Present(f)))))
                // writes "AND": [{"id": {...}}].
                ContentFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                ContentFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            if (value.id is Optional.Present) {
                writer.name("id")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
            }
            if (value.alias is Optional.Present) {
                writer.name("alias")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.alias)
            }
            if (value.externalId is Optional.Present) {
                writer.name("externalId")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.externalId)
            }
            if (value.contentType is Optional.Present) {
                writer.name("contentType")
                // Each typed field uses the companion of its declared filter type. Changing a
                // property's type means changing the adapter here as well, or the Kotlin types
                // will no longer match.
                ContentTypeFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentType)
            }
            if (value.publicationDate is Optional.Present) {
                writer.name("publicationDate")
                DateFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.publicationDate)
            }
            if (value.access is Optional.Present) {
                writer.name("access")
                AccessFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.access)
            }
            if (value.purchased is Optional.Present) {
                writer.name("purchased")
                // purchased takes a BooleanFilter, whose required "value" always appears once
                // purchased is Present and not null.
                BooleanFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.purchased)
            }
            if (value.productId is Optional.Present) {
                writer.name("productId")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.productId)
            }
            if (value.postType is Optional.Present) {
                writer.name("postType")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.postType)
            }
            if (value.authors is Optional.Present) {
                writer.name("authors")
                AuthorsFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.authors)
            }
            if (value.publication is Optional.Present) {
                writer.name("publication")
                PublicationFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.publication)
            }
            if (value.properties is Optional.Present) {
                writer.name("properties")
                MapFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.properties)
            }
            if (value.taxonomies is Optional.Present) {
                writer.name("taxonomies")
                // taxonomies is the last key written; TaxonomyListFilter's adapter decides its
                // inner shape.
                TaxonomyListFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.taxonomies)
            }
        }
    }
}
