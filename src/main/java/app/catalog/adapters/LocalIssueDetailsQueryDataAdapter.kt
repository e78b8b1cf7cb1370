/*
 * Converts LocalIssueDetailsQuery.Data between JSON and objects through its single catalog field.
 * The nested object goes through CatalogNodeAdapter wrapped by obj(), which handles the inner
 * object's braces.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LocalIssueDetailsQuery

object LocalIssueDetailsQueryDataAdapter : Adapter<LocalIssueDetailsQuery.Data> {
    private val fieldNames = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsQuery.Data {
        var catalog: LocalIssueDetailsQuery.Catalog? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj() without a flag reads the nested object directly from the reader without
                // buffering it. selectName skips other fields and ends the loop when none match.
                0 -> catalog = CatalogNodeAdapter.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing catalog field leaves null behind, and the !! then throws.
        return LocalIssueDetailsQuery.Data(
            catalog = catalog!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalIssueDetailsQuery.Data) {
        writer.name("catalog")
        CatalogNodeAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }
}
