/*
 * Reads and writes AppStatusQuery.AsAppUpdateRequired, whose JSON object carries a __typename plus
 * fields owned by a fragment. fromJson makes two passes over one object. The first picks out
 * __typename, and the second, after a rewind, goes through CatalogItemFragmentsAdapter into
 * UpdateUrlAdapter. toJson writes the name and the fragment fields side by side into one object
 * that is already open.
 */
package app.catalog.adapters

import app.content.graphql.UpdateUrlAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.AppStatusQuery

object CatalogItemAdapter : Adapter<AppStatusQuery.AsAppUpdateRequired> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatusQuery.AsAppUpdateRequired {
        var typename: String? = null
        while (true) {
            // For an object such as {"__typename":"T", ...other fields}, selectName returns 0 once
            // and T is kept. The other fields are skipped, and the loop ends when nothing matching
            // is left.
            when (reader.selectName(fieldNames)) {
                0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding needs a reader that can go back, such as the buffered one obj(true) gives. If
        // __typename was absent, typename!! throws below.
        reader.rewind()
        val fragments = CatalogItemFragmentsAdapter.fromJson(reader, customScalarAdapters)
        return AppStatusQuery.AsAppUpdateRequired(
            __typename = typename!!,
            fragments = fragments,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatusQuery.AsAppUpdateRequired) {
        writer.name("__typename")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // There is no beginObject or endObject here, so the fragment fields land in the same
        // object as __typename. The caller opens and closes that object.
        CatalogItemFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the fragment fields as one value, AppStatusQuery.AsAppUpdateRequired.Fragments, and
     * delegates both directions to UpdateUrlAdapter on the same flat object.
     */
    private object CatalogItemFragmentsAdapter : Adapter<AppStatusQuery.AsAppUpdateRequired.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatusQuery.AsAppUpdateRequired.Fragments {
            // The fragment reads the same object again from its start
            reader.rewind()
            return AppStatusQuery.AsAppUpdateRequired.Fragments(
                appUpdateRequiredFields = UpdateUrlAdapter.fromJson(reader, customScalarAdapters),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatusQuery.AsAppUpdateRequired.Fragments) {
            UpdateUrlAdapter.toJson(writer, customScalarAdapters, value.appUpdateRequiredFields)
        }
    }
}
