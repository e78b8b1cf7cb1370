/*
 * Serializes the three LoginWithExternalTokenMutation variables, appInfo, deviceInfo and
 * externalToken, as named fields of an object the caller has already opened. All three are written
 * on every call, with no Optional checks.
 */
package app.catalog.adapters

import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LoginWithExternalTokenMutation

/**
 * Writes the variables of LoginWithExternalTokenMutation. Absent optional variables are left out, so the document's defaults apply.
 */
object LoginWithExternalTokenMutationWriter : Adapter<LoginWithExternalTokenMutation> {
    /**
     * Reading is not supported, so this method always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithExternalTokenMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginWithExternalTokenMutation) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("externalToken")
        // StringAdapter writes the token as a plain JSON string; this path has no nullable()
        // layer.
        StringAdapter.toJson(writer, customScalarAdapters, value.externalToken)
    }
}
