/*
 * Converts an object that carries a single required updateUrl string into AppUpdateRequiredFields
 * and back.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUrlAdapter : Adapter<AppUpdateRequiredFields> {
    private val UPDATE_URL_KEYS: List<String> = listOf("updateUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppUpdateRequiredFields {
        var updateUrl: String? = null

        while (true) {
            // The loop stops at the first selectName result other than 0.
            when (reader.selectName(UPDATE_URL_KEYS)) {
                0 -> updateUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without an updateUrl key, !! throws NullPointerException rather than returning an object
        // with no URL.
        return AppUpdateRequiredFields(updateUrl!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppUpdateRequiredFields) {
        writer.name("updateUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.updateUrl)
    }
}
