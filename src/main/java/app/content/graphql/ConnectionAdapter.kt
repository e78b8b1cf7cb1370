/*
 * Maps a connection object that holds pageInfo and a list of edges to IssueSyncConnectionFields
 * and back. Each nested value is handed to its own adapter, and both fields are required when
 * reading.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.content.graphql.IssueSyncEdgeAdapter as EdgeAdapter

object ConnectionAdapter : Adapter<IssueSyncConnectionFields> {
    private val KEYS = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncConnectionFields {
        var pageInfo: IssueSyncConnectionFields.PageInfo? = null
        var edges: List<IssueSyncConnectionFields.Edge>? = null

        while (true) {
            when (reader.selectName(KEYS)) {
                // obj(true) buffers the pageInfo object, so BundleAdapter can rewind within it.
                0 -> pageInfo = BundleAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // The edge adapter reads each list element as one object; an empty array gives an
                // empty list.
                1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key was absent, !! throws NullPointerException.
        return IssueSyncConnectionFields(pageInfo!!, edges!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncConnectionFields) {
        writer.name("pageInfo")
        BundleAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

        writer.name("edges")
        EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
