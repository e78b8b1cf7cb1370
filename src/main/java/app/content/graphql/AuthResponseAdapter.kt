/*
 * Converts the entitlement user-data object between GraphQL JSON and AsEntitlementUserData.
 * fromJson reads the fields by name, in any order, into locals and then builds the object, failing
 * when a required field is missing. toJson writes the same four fields in a fixed order into an
 * object the caller has already opened.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object AuthResponseAdapter : Adapter<app.content.graphql.EntitlementFields.AsEntitlementUserData> {
      /**
       * The order matters: selectName returns a field's index in this list, and the when branches
       * below match on that number.
       */
      private val RESPONSE_NAMES = listOf("__typename", "accessToken", "refreshToken", "roles")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.content.graphql.EntitlementFields.AsEntitlementUserData {
        var typename: kotlin.String? = null
        var accessToken: kotlin.String? = null
        var refreshToken: kotlin.String? = null
        var roles: kotlin.collections.List<kotlin.String>? = null
        // Fields may arrive in any order, and any result other than 0 to 3 ends the loop.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
            // refreshToken is the only field allowed to be JSON null.
            2 -> refreshToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> roles = StringAdapter.list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The !! checks throw NullPointerException if __typename, accessToken or roles was never
        // read, for example when a response holds only accessToken.
        return app.content.graphql.EntitlementFields.AsEntitlementUserData(
          __typename = typename!!,
          accessToken = accessToken!!,
          refreshToken = refreshToken,
          roles = roles!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.content.graphql.EntitlementFields.AsEntitlementUserData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)

        writer.name("refreshToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            value.refreshToken)

        writer.name("roles")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.roles)
      }
}
