/*
 * Serialises the variables of a LocalIssueDetailsQuery as JSON fields. appInfo, deviceInfo,
 * authorization and filter are always written in that order, each through the adapter named by
 * obj(). The cursor after is written only when it is present. Reading is not supported.
 */
package app.catalog.adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.DeviceInfo
import app.catalog.input.ContentFilter as Filter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.LocalIssueDetailsQuery

object LocalIssueDetailsQueryVariablesAdapter : Adapter<LocalIssueDetailsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsQuery {
        // Reading these variables from JSON always throws an IllegalStateException.
        error("Input type used in output position")
    }

    /**
     * No object is opened here, so the caller must already be inside the variables object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalIssueDetailsQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        writer.name("filter")
        Filter.obj().toJson(writer, customScalarAdapters, value.filter)
        // The optional cursor is only written when a value was given
        if (value.after is Optional.Present) {
            writer.name("after")
            // present() unwraps the Optional.Present value before the nullable string adapter
            // writes it. A Present(null) therefore produces "after": null, while Absent leaves the
            // field out entirely.
            com.apollographql.apollo3.api.NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.after)
        }
    }
}
