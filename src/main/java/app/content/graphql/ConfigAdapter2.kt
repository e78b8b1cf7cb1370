/*
 * Converts AppAvailableFields.Config to and from Apollo JSON, with each of its three fields
 * handled by its own nested adapter. fromJson reads matching keys until none is left, then builds
 * the Config. toJson writes the same three names in a fixed order.
 */
package app.content.graphql

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConfigAdapter2 : com.apollographql.apollo3.api.Adapter<AppAvailableFields.Config> {
  private val RESPONSE_NAMES: List<String> = listOf("dynamicResources", "entitlementConfig",
      "sharingConfig")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      AppAvailableFields.Config {
    var dynamicResources: AppAvailableFields.DynamicResources? = null
    var entitlementConfig: AppAvailableFields.EntitlementConfig? = null
    var sharingConfig: AppAvailableFields.SharingConfig? = null
    while (true) {
      // selectName gives the position of the current key in RESPONSE_NAMES (for example 1 for
      // "entitlementConfig"), and any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> dynamicResources =
            FileInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> entitlementConfig =
            ConfigUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> sharingConfig =
            UrlTemplatesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If dynamicResources or sharingConfig never appeared, the !! throws a NullPointerException;
    // entitlementConfig is allowed to stay null.
    return AppAvailableFields.Config(
      dynamicResources = dynamicResources!!,
      entitlementConfig = entitlementConfig,
      sharingConfig = sharingConfig!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    value: AppAvailableFields.Config
  ) {
    writer.name("dynamicResources")
    FileInfoAdapter.obj().toJson(writer, customScalarAdapters,
        value.dynamicResources)
    writer.name("entitlementConfig")
    ConfigUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entitlementConfig)
    writer.name("sharingConfig")
    UrlTemplatesAdapter.obj().toJson(writer, customScalarAdapters,
        value.sharingConfig)
  }
}
