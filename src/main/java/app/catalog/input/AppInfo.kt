/*
 * Writes the app's id and version into a request as a GraphQL input object. Both are non-Optional
 * Strings, so each call emits both fields and never skips one.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The app that asks, sent with every operation. The companion writes it as a GraphQL input.
 */
data class AppInfo(
    val id: String,
    val version: String,
) {
    companion object : Adapter<AppInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppInfo =
            error("Input type used in output position")

        /**
         * Emits "id" and then "version" through StringAdapter; the keys are string literals, so
         * renaming a Kotlin property does not change the name sent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("version")
            StringAdapter.toJson(writer, customScalarAdapters, value.version)
        }
    }
}
