/*
 * Reads and writes the catalog of LocalIssueDetailsQuery, passing the contentsConnection value to
 * CatalogNodeWrapperAdapter wrapped in obj(true).
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LocalIssueDetailsQuery

/**
 * The catalog of LocalIssueDetailsQuery; only "contentsConnection" is read, and it is required.
 * The connection is buffered, since CatalogNodeWrapperAdapter rewinds it for its fragment.
 */
object CatalogNodeAdapter : Adapter<LocalIssueDetailsQuery.Catalog> {
    private val fieldNames = listOf("contentsConnection")

    /**
     * selectName is called until it returns anything but 0, so unknown keys do not stop the read
     * and only contentsConnection is kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsQuery.Catalog {
        var contentsConnection: LocalIssueDetailsQuery.ContentsConnection? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> contentsConnection = CatalogNodeWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If contentsConnection never appeared, !! throws NullPointerException and the catalog is
        // not built.
        return LocalIssueDetailsQuery.Catalog(contentsConnection = contentsConnection!!)
    }

    /**
     * The write path wraps the adapter in obj(true) too, matching the read side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalIssueDetailsQuery.Catalog) {
        writer.name("contentsConnection")
        CatalogNodeWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.contentsConnection)
    }
}
