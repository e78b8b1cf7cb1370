package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * The GraphQL input Authorization (the signed-in user's access token, absent when nobody is signed in). Absent fields are left out of the request; the companion writes it.
 */
data class Authorization(
    val accessToken: Optional<String?> = Optional.Absent,
) {
    companion object : Adapter<Authorization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Authorization =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Authorization) {
            if (value.accessToken is Optional.Present) {
                writer.name("accessToken")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.accessToken)
            }
        }
    }
}
