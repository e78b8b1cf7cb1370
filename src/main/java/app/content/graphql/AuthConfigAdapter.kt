/*
 * Converts an OAuth configuration object between JSON and AppAvailableFields.AsOAuthConfig.
 * fromJson reads the fields in any order by matching them against KEYS, keeps each value in a
 * local, and builds the object once the loop ends. toJson writes the fields back in a fixed order
 * and keeps no state beyond the value it is given.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthConfigAdapter : Adapter<AppAvailableFields.AsOAuthConfig> {
    /**
     * The position of each name here is the case number used in fromJson, so reordering this list
     * without also changing the when branches would put values into the wrong fields.
     */
    private val KEYS = listOf("__typename", "clientId", "tokenUrl", "loginUrl", "logoutUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppAvailableFields.AsOAuthConfig {
        var typename: String? = null
        var clientId: String? = null
        var tokenUrl: String? = null
        var loginUrl: String? = null
        var logoutUrl: String? = null

        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> clientId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tokenUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> loginUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                // Only logoutUrl may be absent or JSON null; in either case it stays null in the
                // result.
                4 -> logoutUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename, clientId, tokenUrl or loginUrl leaves its local null, and the !!
        // here then throws NullPointerException instead of building a partial config.
        return AppAvailableFields.AsOAuthConfig(typename!!, clientId!!, tokenUrl!!, loginUrl!!, logoutUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppAvailableFields.AsOAuthConfig) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("clientId")
        StringAdapter.toJson(writer, customScalarAdapters, value.clientId)

        writer.name("tokenUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.tokenUrl)

        writer.name("loginUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.loginUrl)

        writer.name("logoutUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoutUrl)
    }
}
