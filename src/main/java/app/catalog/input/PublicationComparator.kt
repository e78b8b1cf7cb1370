/*
 * Writes a PublicationComparator to GraphQL request JSON and cannot decode one. toJson checks
 * index, currentContentPublicationDate and property in that order. It writes each Present one as a
 * nested object via obj(), wrapped by nullable() so Present(null) becomes an explicit null, and
 * fields left at the Absent default produce no key. It adds no braces of its own, so a caller's
 * obj() wrapper must open the object.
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
 * The GraphQL input PublicationComparator. Absent fields are left out of the request; the companion writes it.
 */
data class PublicationComparator(
    val index: Optional<IntComparator?> = Optional.Absent,
    val currentContentPublicationDate: Optional<DateComparator?> = Optional.Absent,
    val property: Optional<PropertyComparator?> = Optional.Absent,
) {
    companion object : Adapter<PublicationComparator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationComparator =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationComparator) {
            // With all three fields Present, three keys are written; with all of them Absent,
            // toJson emits nothing and the caller's wrapper produces an empty object {}.
            if (value.index is Optional.Present) {
                writer.name("index")
                IntComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.index)
            }
            if (value.currentContentPublicationDate is Optional.Present) {
                writer.name("currentContentPublicationDate")
                DateComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.currentContentPublicationDate)
            }
            if (value.property is Optional.Present) {
                writer.name("property")
                PropertyComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.property)
            }
        }
    }
}
