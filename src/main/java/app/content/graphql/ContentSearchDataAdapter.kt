/*
 * Converts a search result edge holding a single required contentSearchResult field, using
 * ContentSearchResultAdapter for the nested object.
 */
package app.content.graphql

import app.content.graphql.SearchResultConnection.ContentSearchResult
import app.content.graphql.SearchResultConnection.SearchResultEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ContentSearchDataAdapter : Adapter<SearchResultEdge> {
    private val RESPONSE_NAMES: List<String> = listOf("contentSearchResult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultEdge {
        var contentSearchResult: ContentSearchResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) handles the value as a nested JSON object and buffers it first, so the
                // nested adapter can read it more than once.
                0 -> contentSearchResult =
                    ContentSearchResultAdapter.obj(
                        true
                    ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if contentSearchResult was missing from the response.
        val __contentSearchResult = contentSearchResult!!
        return SearchResultEdge(contentSearchResult = __contentSearchResult)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultEdge) {
        // The field name is written here, then the wrapped adapter writes the nested object as its
        // value.
        writer.name("contentSearchResult")
        ContentSearchResultAdapter.obj(
            true
        ).toJson(writer, customScalarAdapters, value.contentSearchResult)
    }
}
