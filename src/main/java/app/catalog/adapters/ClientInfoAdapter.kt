/*
 * Writes the appInfo and deviceInfo values of an AppStatusQuery as JSON fields. Reading is
 * refused.
 */
package app.catalog.adapters

import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.AppStatusQuery

object ClientInfoAdapter : Adapter<AppStatusQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatusQuery {
        // Any attempt to read this type from JSON fails at once with an IllegalStateException.
        error("Input type used in output position")
    }

    /**
     * Only field names and values are written, with no beginObject or endObject, so the enclosing
     * object must already be open. appInfo is always written before deviceInfo.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatusQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
    }
}
