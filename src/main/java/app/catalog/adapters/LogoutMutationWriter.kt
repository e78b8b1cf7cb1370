/*
 * Serializes the LogoutMutation variables into a JSON object the caller has already opened.
 * appInfo, deviceInfo and accessToken are always written; refreshToken is written only when it is
 * present.
 */
package app.catalog.adapters

import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.LogoutMutation

/**
 * Writes the variables of LogoutMutation. Absent optional variables are left out, so the document's defaults apply.
 */
object LogoutMutationWriter : Adapter<LogoutMutation> {
    /**
     * Only writing is supported, so reading always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        // Absent leaves the refreshToken key out. A Present value is unwrapped by present() and
        // written through StringAdapter directly, with no nullable() layer as the other optional
        // writers use.
        if (value.refreshToken is Optional.Present) {
            writer.name("refreshToken")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.refreshToken)
        }
    }
}
