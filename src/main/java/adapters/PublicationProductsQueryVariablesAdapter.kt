/*
 * Serializes the variables of a CatalogQuery into the JSON object sent with the request, as an
 * Apollo Adapter that only works in the write direction. The three required inputs are always
 * written through their object adapters, and after them each optional variable is written only
 * when it holds Optional.Present. The fields appear in a fixed order.
 */
package adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ContentFilter
import app.catalog.input.DeviceInfo
import app.catalog.input.PublicationProductFilter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.CatalogQuery

/**
 * Writes the variables of CatalogQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object PublicationProductsQueryVariablesAdapter : Adapter<CatalogQuery> {
    /**
     * Variables are only ever written, never parsed, so reading throws IllegalStateException
     * through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        // Absent leaves the key out entirely, while Present(null) writes the key with a JSON null:
        // for example Optional.Present(null) gives "filter": null, but Optional.Absent writes
        // nothing.
        if (value.filter is Optional.Present) {
            writer.name("filter")
            // present() unwraps the Present value, and nullable() lets that inner value be null.
            PublicationProductFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
        }
        if (value.maxUnlockableContents is Optional.Present) {
            writer.name("maxUnlockableContents")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.maxUnlockableContents)
        }
        if (value.unlockableContentsFilter is Optional.Present) {
            writer.name("unlockableContentsFilter")
            ContentFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.unlockableContentsFilter)
        }
        // first and after are checked separately, so either one can be sent without the other.
        if (value.first is Optional.Present) {
            writer.name("first")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.after)
        }
    }
}
