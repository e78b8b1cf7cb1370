/*
 * Serializes the three variables of a RefreshAccessTokenMutation: appInfo, deviceInfo and
 * refreshToken. All three are required and are always written in that order, and unlike the other
 * variable adapters here it sends no authorization input.
 */
package adapters

import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.RefreshAccessTokenMutation

/**
 * Writes the variables of RefreshAccessTokenMutation. Absent optional variables are left out, so the document's defaults apply.
 */
object RefreshAccessTokenVariablesAdapter : Adapter<RefreshAccessTokenMutation> {
    /**
     * Reading is unsupported and throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccessTokenMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccessTokenMutation) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("refreshToken")
        // StringAdapter is used without nullable(), so refreshToken must be a non-null string.
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
