/*
 * Serializes the LookupPathSegmentsQuery variables as named fields of an object the caller has
 * already opened: the three input objects, followed by pathSegments. Every field is written on
 * each call, since none of them is wrapped in Optional.
 */
package app.catalog.adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LookupPathSegmentsQuery

/**
 * Writes the variables of LookupPathSegmentsQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object LookupPathSegmentsQueryWriter : Adapter<LookupPathSegmentsQuery> {
    /**
     * Only writing is supported, so reading always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupPathSegmentsQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupPathSegmentsQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        writer.name("pathSegments")
        // list() writes pathSegments as a JSON array of strings in list order; an empty list is
        // written as [].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.pathSegments)
    }
}
