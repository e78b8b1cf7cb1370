/*
 * Converts a paginated connection object between JSON and PublicationFields. fromJson reads the
 * fields of an object the caller has already opened, accepting them in any order through the
 * selectName loop, and then builds the result. toJson always writes pageInfo, totalCount and edges
 * in that fixed order. Nested values pass through obj() wrappers, and the list adapter applies
 * per-element nullability to edges.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LocalIssueDetailsConnectionAdapter : Adapter<PublicationFields> {
    private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationFields {
        var pageInfo: PublicationFields.PageInfo? = null
        var totalCount: Int? = null
        var edges: List<PublicationFields.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the pageInfo object so that its fragment adapter can rewind
                // over it.
                0 -> pageInfo = PageInfoNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // Each edge may be JSON null, but the edges list itself may not.
                2 -> edges = PublicationWrapperAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the three fields is missing from the JSON, its !! throws NullPointerException.
        return PublicationFields(
            pageInfo = pageInfo!!,
            totalCount = totalCount!!,
            edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationFields) {
        writer.name("pageInfo")
        PageInfoNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        PublicationWrapperAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
