/*
 * Maps one key/value setting to and from JSON, reading both string fields in any order and writing
 * them as key and then value.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValueAdapter2 : Adapter<AppSettingsFields.AppSetting> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsFields.AppSetting {
        var key: String? = null
        var value: String? = null
        while (true) {
            // selectName gives 0 for key and 1 for value, following the order of keyValueList; any
            // other result ends the loop.
            when (reader.selectName(keyValueList)) {
                0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either was never read, the !! throws NullPointerException
        // instead of returning a partial setting.
        return AppSettingsFields.AppSetting(key!!, value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AppSettingsFields.AppSetting) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val keyValueList: List<String> = listOf(
        "key",
        "value",
    )
}
