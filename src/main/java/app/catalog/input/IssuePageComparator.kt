/*
 * Writes an IssuePageComparator as GraphQL request JSON and refuses to read one. toJson emits
 * index then relevance, each only when its Optional is Present. It writes only name/value pairs,
 * so it must run inside an object opened by an obj() wrapper.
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
 * The GraphQL input IssuePageComparator. Absent fields are left out of the request; the companion writes it.
 */
data class IssuePageComparator(
    val index: Optional<IntComparator?> = Optional.Absent,
    val relevance: Optional<RelevanceComparator?> = Optional.Absent,
) {
    companion object : Adapter<IssuePageComparator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssuePageComparator =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssuePageComparator) {
            // Fields left at the Absent default are skipped entirely, while Present(null) still
            // writes the key with a JSON null, so IssuePageComparator(index =
            // Optional.Present(null)) yields {"index": null}.
            if (value.index is Optional.Present) {
                writer.name("index")
                IntComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.index)
            }
            if (value.relevance is Optional.Present) {
                writer.name("relevance")
                RelevanceComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.relevance)
            }
        }
    }
}
