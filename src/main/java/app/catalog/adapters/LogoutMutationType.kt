/*
 * Converts the LogoutMutation response, a single Boolean logout field, between JSON and
 * LogoutMutation.Data. Unlike the login adapters, it has no nested object or fragment, so nothing
 * is buffered or rewound.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LogoutMutation

/**
 * Reads the response of LogoutMutation: the Boolean logout.
 */
object LogoutMutationType : Adapter<LogoutMutation.Data> {
    private val RESPONSE_NAMES = listOf("logout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.Data {
        var logout: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter reads the JSON boolean value directly.
                0 -> logout = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws when logout never appeared in the response object.
        return LogoutMutation.Data(logout!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.Data) {
        writer.name("logout")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.logout)
    }
}
