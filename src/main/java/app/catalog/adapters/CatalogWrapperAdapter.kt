/*
 * Converts CatalogQuery.CatalogQueryResult to and from a JSON object whose only read field is
 * catalog. The nested value is handled by CatalogRefAdapter inside obj(), which opens and closes
 * that inner object.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.CatalogQuery

object CatalogWrapperAdapter : Adapter<CatalogQuery.CatalogQueryResult> {
    private val fieldNames = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogQuery.CatalogQueryResult {
        var catalog: CatalogQuery.CatalogRef? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj() here has no buffering flag, so the inner object is read straight from the
                // stream rather than copied first. Unlisted fields are skipped, and the loop ends
                // when none remain.
                0 -> catalog = CatalogRefAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no catalog field was read, the !! throws.
        return CatalogQuery.CatalogQueryResult(
            catalog = catalog!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogQuery.CatalogQueryResult) {
        writer.name("catalog")
        CatalogRefAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }
}
