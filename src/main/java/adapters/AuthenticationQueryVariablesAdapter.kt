/*
 * Writes the three required variables of AuthenticationQuery, appInfo, deviceInfo and
 * authorization, each as a nested JSON object. Reading them back is refused.
 */
package adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.AuthenticationQuery

/**
 * Writes the variables of AuthenticationQuery. All three are required.
 */
object AuthenticationQueryVariablesAdapter : Adapter<AuthenticationQuery> {
    /**
     * Any call throws IllegalStateException; these variables are only ever written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery) {
        // No Optional checks here: all three names are written on every call, in this order.
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
    }
}
