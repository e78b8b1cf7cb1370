/*
 * Writes the three variables of VerifyTokenMutation, appInfo, deviceInfo and accessToken, into the
 * JSON variables object. All three are always sent, and reading is refused.
 */
package adapter

import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.VerifyTokenMutation

/**
 * Writes the variables of VerifyTokenMutation. Absent optional variables are left out, so the document's defaults apply.
 */
object VerifyTokenMutationAdapter : Adapter<VerifyTokenMutation> {
    /**
     * Any call throws IllegalStateException through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyTokenMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyTokenMutation) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        // The token is written as a plain string with no Optional check, so it is sent on every
        // call.
        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    }
}
