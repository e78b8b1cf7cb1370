/*
 * Writes the asking device's platform, OS version and locale as one GraphQL input object. All
 * three are required Strings, so the companion always emits all three in that order and never
 * skips one.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The device that asks, sent with every operation. The companion writes it as a GraphQL input.
 */
data class DeviceInfo(
    val platform: String,
    val osVersion: String,
    val locale: String,
) {
    companion object : Adapter<DeviceInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceInfo =
            error("Input type used in output position")

        /**
         * StringAdapter writes each String as given; nothing here checks its format or whether it
         * is empty.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceInfo) {
            writer.name("platform")
            StringAdapter.toJson(writer, customScalarAdapters, value.platform)
            writer.name("osVersion")
            StringAdapter.toJson(writer, customScalarAdapters, value.osVersion)
            writer.name("locale")
            StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        }
    }
}
