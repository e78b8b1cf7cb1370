/*
 * Serializes the LoginMutation variables into a JSON object the caller has already opened.
 * appInfo, deviceInfo and username are always written; password is written only when it is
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.LoginMutation

/**
 * Writes the variables of LoginMutation. Absent optional variables are left out, so the document's defaults apply.
 */
object LoginMutationWriter : Adapter<LoginMutation> {
    /**
     * Only writing is supported, so reading the variables back always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginMutation) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)
        // Optional.Absent omits the password key. Present(null) still writes the key, with a JSON
        // null value, because nullable() sits under present().
        if (value.password is Optional.Present) {
            writer.name("password")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.password)
        }
    }
}
