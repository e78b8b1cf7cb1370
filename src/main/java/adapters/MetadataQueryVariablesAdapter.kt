/*
 * Serializes the AppMetadataQuery variables: appInfo, deviceInfo and authorization, each as a
 * nested JSON object. They are always written in that order, and there are no optional variables
 * to skip.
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
import com.raltalor.purple.android.catalog.AppMetadataQuery

/**
 * Writes the variables of AppMetadataQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object MetadataQueryVariablesAdapter : Adapter<AppMetadataQuery> {
    /**
     * Any call throws IllegalStateException via error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppMetadataQuery =
        error("Input type used in output position")

    /**
     * Writes bare name/value pairs, so the caller must have opened the enclosing object first. All
     * three values are required and written on every call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppMetadataQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
    }
}
