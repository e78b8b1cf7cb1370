/*
 * Serializes the IssueSyncQuery variables as named fields into a JSON object the caller has
 * already opened. The four input objects are written in a fixed order, followed by the optional
 * cursor.
 */
package app.catalog.adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ContentFilter
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.IssueSyncQuery

/**
 * Writes the variables of IssueSyncQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object IssueSyncQueryWriter : Adapter<IssueSyncQuery> {
    /**
     * Only the write direction exists, so any attempt to read these variables back throws
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        writer.name("filter")
        ContentFilter.obj().toJson(writer, customScalarAdapters, value.filter)
        // Absent leaves the after key out entirely. Present(null) differs: present() unwraps the
        // Optional and nullable() then writes an explicit JSON null.
        if (value.after is Optional.Present) {
            writer.name("after")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.after)
        }
    }
}
