/*
 * Maps a paginated TaxonomyFields connection, made of pageInfo, totalCount and a list of edges, to
 * and from JSON. All three fields are required. The nested page info goes through a buffered
 * object adapter, and each edge goes through TaxonomyAdapter wrapped as an object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.content.graphql.TaxonomyFields.Edge as Taxonomy

object PageConnectionAdapter : Adapter<TaxonomyFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TaxonomyFields {
        var pageInfo: TaxonomyFields.PageInfo? = null
        var totalCount: Int? = null
        var edges: List<Taxonomy>? = null
        while (true) {
            when (reader.selectName(
                RESPONSE_NAMES
            )) {
                // Buffered with obj(true), which allows the nested adapter to rewind inside the
                // page info object.
                0 -> pageInfo = ViewerWrapperAdapter.obj(
                    true
                ).fromJson(reader, customScalarAdapters)
                1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps each element's fields in its own JSON object and list() reads a JSON
                // array; an empty array gives an empty list, not null.
                2 -> edges =
                    TaxonomyAdapter.obj().list().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }

        // Throws if any of the three fields is missing.
        return TaxonomyFields(
            pageInfo = pageInfo!!,
            totalCount = totalCount!!,
            edges = edges!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TaxonomyFields
    ) {
        writer.name("pageInfo")
        ViewerWrapperAdapter.obj(
            true
        ).toJson(
            writer,
            customScalarAdapters,
            value.pageInfo
        )
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        TaxonomyAdapter.obj().list().toJson(
            writer,
            customScalarAdapters,
            value.edges
        )
    }

    private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")
}
