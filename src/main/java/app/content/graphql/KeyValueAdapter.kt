/*
 * Converts a key/value pair object into PropertyFields and back; both strings are required when
 * reading.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValueAdapter : Adapter<PropertyFields> {
    private val KEYS = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyFields {
        var key: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key is missing, !! throws NullPointerException; the order of the two keys in
        // the JSON does not matter.
        return PropertyFields(key!!, value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyFields) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)

        writer.name("value")
        // Here value is the PropertyFields parameter, so value.value is its value string.
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
