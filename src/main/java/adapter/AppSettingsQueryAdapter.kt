/*
 * Writes the variables of AppSettingsQuery as name and value pairs in the JSON variables object,
 * always sending the three required inputs and each optional one only when it is Present. Reading
 * is refused, because these values only go out.
 */
package adapter

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.DeviceInfo
import app.catalog.input.AppSettingFilter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.AppSettingsQuery

/**
 * Writes the variables of AppSettingsQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object AppSettingsQueryAdapter : Adapter<AppSettingsQuery> {
    /**
     * Any call throws IllegalStateException through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSettingsQuery) {
        // appInfo, deviceInfo and authorization are always written, and obj() puts each input type
        // in its own nested object.
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        // The Present check must come before present(), which unwraps the Optional and so accepts
        // only Present values. Example: filter Present with first and after Absent gives four
        // names in the output: appInfo, deviceInfo, authorization and filter.
        if (value.filter is Optional.Present) {
            writer.name("filter")
            AppSettingFilter.obj().present().toJson(writer, customScalarAdapters, value.filter)
        }
        if (value.first is Optional.Present) {
            writer.name("first")
            IntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
    }
}
