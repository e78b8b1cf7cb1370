/*
 * Reads the appStatus object by first pulling its __typename and then, for each of three candidate
 * types, rewinding and re-reading the same object with that type's adapter when the typename
 * matches; variants that do not match stay null. Writing reverses this: __typename first, then the
 * fields of each non-null variant into the same object. The unavailable variant goes through a
 * nested adapter that reads __typename again before passing the object to ErrorReasonAdapter.
 * Every rewind relies on a reader that can restart the current object.
 */
package app.catalog.adapters

import app.content.graphql.AppAvailableDataAdapter
import app.content.graphql.ErrorReasonAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.raltalor.purple.android.catalog.AppStatusQuery

/**
 * The "appStatus" object of AppStatusQuery: its __typename picks which inline fragment is read.
 */
object AppStatusAdapter : Adapter<AppStatusQuery.AppStatus> {
    /**
     * Shared with the nested AsAppUnavailableAdapter, which matches the same single field.
     */
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatusQuery.AppStatus {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException with this message before any variant read, so later
        // code can rely on a non-null typename.
        check(__typename != null) { "__typename was not found" }
        // With __typename "AppUnavailable", only asAppUnavailable is read; the other two readIf
        // calls return null without touching the reader.
        return AppStatusQuery.AppStatus(
            __typename = __typename,
            asAppAvailable = readIf("AppAvailable", __typename, reader, customScalarAdapters, AppAvailableDataAdapter),
            asAppUnavailable = readIf("AppUnavailable", __typename, reader, customScalarAdapters, AsAppUnavailableAdapter),
            asAppUpdateRequired = readIf("AppUpdateRequired", __typename, reader, customScalarAdapters, CatalogItemAdapter),
        )
    }

    private fun <T> readIf(
        type: String,
        typename: String,
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        adapter: Adapter<T>,
    ): T? {
        // The typename is tested against possibleTypes(type) with the current variables; on a
        // mismatch the reader is left where it is and the variant is null.
        if (!possibleTypes(type).evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            return null
        }
        // The typename loop already consumed fields, so rewind restarts the object and the variant
        // adapter sees it from its first field.
        reader.rewind()
        return adapter.fromJson(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatusQuery.AppStatus) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each non-null variant writes its fields straight into the current object, after
        // __typename, with no key of its own.
        value.asAppAvailable?.let { AppAvailableDataAdapter.toJson(writer, customScalarAdapters, it) }
        value.asAppUnavailable?.let { AsAppUnavailableAdapter.toJson(writer, customScalarAdapters, it) }
        value.asAppUpdateRequired?.let { CatalogItemAdapter.toJson(writer, customScalarAdapters, it) }
    }

    private object AsAppUnavailableAdapter : Adapter<AppStatusQuery.AsAppUnavailable> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatusQuery.AsAppUnavailable {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // After the typename is taken, the object is rewound so ErrorReasonAdapter reads it in
            // full.
            reader.rewind()
            return AppStatusQuery.AsAppUnavailable(
                __typename = __typename!!,
                fragments = AppStatusQuery.AsAppUnavailable.Fragments(ErrorReasonAdapter.fromJson(reader, customScalarAdapters)),
            )
        }

        /**
         * Mirrors fromJson: __typename, then the fragment's fields in the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatusQuery.AsAppUnavailable) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ErrorReasonAdapter.toJson(writer, customScalarAdapters, value.fragments.appUnavailableFields)
        }
    }
}
