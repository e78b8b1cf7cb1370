/*
 * Reads and writes the catalog of CatalogQuery, passing the publicationProductsConnection value to
 * CatalogItemWrapperAdapter wrapped in obj(true).
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.CatalogQuery

/**
 * The catalog of CatalogQuery; its single "publicationProductsConnection" field is required. The
 * connection is buffered, since CatalogItemWrapperAdapter rewinds it for its fragment.
 */
object CatalogRefAdapter : Adapter<CatalogQuery.CatalogRef> {
    private val fieldNames = listOf("publicationProductsConnection")

    /**
     * The loop keeps reading while selectName returns 0 and ends at the first other result, after
     * which only the connection field matters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogQuery.CatalogRef {
        var publicationProductsConnection: CatalogQuery.CatalogItemWrapper? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> publicationProductsConnection = CatalogItemWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without publicationProductsConnection leaves the variable null, and !! then
        // throws NullPointerException.
        return CatalogQuery.CatalogRef(publicationProductsConnection = publicationProductsConnection!!)
    }

    /**
     * The key is written before the connection object; the adapter is wrapped in obj(true) as on
     * the read path.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogQuery.CatalogRef) {
        writer.name("publicationProductsConnection")
        CatalogItemWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.publicationProductsConnection)
    }
}
