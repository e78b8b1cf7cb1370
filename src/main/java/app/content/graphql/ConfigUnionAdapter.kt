/*
 * Converts one JSON object of the EntitlementConfig union to and from
 * AppAvailableFields.EntitlementConfig. fromJson reads __typename first. For each inline fragment
 * whose type matches, it rewinds the reader and passes the same object to that fragment's adapter.
 * toJson reverses this by writing __typename and then the fragment fields flat into the same
 * object. The reader must support rewind, because the object is read more than once.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonWriter

object ConfigUnionAdapter: Adapter<AppAvailableFields.EntitlementConfig> {
  /**
   * Only __typename is selected here; the fragment adapters read their own fields after a rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppAvailableFields.EntitlementConfig {
    var typename: String? = null
    var asEntitlementConfig: AppAvailableFields.AsEntitlementConfig? = null
    var asOAuthConfig: AppAvailableFields.AsOAuthConfig? = null

    // The loop ends at the first selectName result that is not 0, so only __typename is taken from
    // this pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails with IllegalStateException, because the choice of fragment
    // depends on it.
    check(typename != null) {
      "__typename was not found"
    }

    // Each inline fragment is read only when the typename matches its type
    if (possibleTypes("EntitlementConfig").evaluate(customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      // Rewinding puts the reader back at the start of the object so the fragment adapter sees
      // every field, including those already passed over.
      reader.rewind()
      asEntitlementConfig = AsEntitlementConfigAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("OAuthConfig").evaluate(customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asOAuthConfig = AuthConfigAdapter.fromJson(reader, customScalarAdapters)
    }

    // A fragment whose type does not match stays null, so for typename "OAuthConfig" only
    // asOAuthConfig is set.
    return AppAvailableFields.EntitlementConfig(
        __typename = typename,
        asEntitlementConfig = asEntitlementConfig,
        asOAuthConfig = asOAuthConfig
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppAvailableFields.EntitlementConfig
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields go into the current object with no name of their own, matching how fromJson
    // read them from the shared object.
    if (value.asEntitlementConfig != null) {
      AsEntitlementConfigAdapter.toJson(writer, customScalarAdapters, value.asEntitlementConfig)
    }
    if (value.asOAuthConfig != null) {
      AuthConfigAdapter.toJson(writer, customScalarAdapters, value.asOAuthConfig)
    }
  }
}
