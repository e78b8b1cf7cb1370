/*
 * Chooses how search results are ordered, by relevance or by publication date, each as a nested
 * comparator. The companion serializes the Present choices in declaration order, leaves out Absent
 * ones, and rejects reading.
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
 * The GraphQL input ContentSearchResultComparator. Absent fields are left out of the request; the companion writes it.
 */
data class ContentSearchResultComparator(
    val relevance: Optional<RelevanceComparator?> = Optional.Absent,
    val publicationDate: Optional<DateComparator?> = Optional.Absent,
) {
    companion object : Adapter<ContentSearchResultComparator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentSearchResultComparator =
            error("Input type used in output position")

        /**
         * Both keys may appear together, with relevance written before publicationDate. Nothing
         * here keeps them exclusive.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentSearchResultComparator) {
            if (value.relevance is Optional.Present) {
                writer.name("relevance")
                RelevanceComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.relevance)
            }
            if (value.publicationDate is Optional.Present) {
                writer.name("publicationDate")
                // DateComparator is the same comparator type that ContentSort uses for its
                // publicationDate key.
                DateComparator.obj().nullable().present().toJson(writer, customScalarAdapters, value.publicationDate)
            }
        }
    }
}
