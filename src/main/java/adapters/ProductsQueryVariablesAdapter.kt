/*
 * Serializes the ProductsQuery variables into an already open JSON object. appInfo, deviceInfo,
 * authorization and the productId string are written on every call, and the six optional variables
 * only when they are Optional.Present. None of the optional values is wrapped in nullable(), so a
 * present value is always written as a non-null value. Reading is refused with an error.
 */
package adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ContentFilter
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.ProductsQuery

/**
 * Writes the variables of ProductsQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object ProductsQueryVariablesAdapter : Adapter<ProductsQuery> {
    /**
     * Any call throws IllegalStateException via error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        writer.name("productId")
        // productId is required and written as a plain JSON string on every call.
        StringAdapter.toJson(writer, customScalarAdapters, value.productId)
        if (value.includeBundledContent is Optional.Present) {
            writer.name("includeBundledContent")
            // present() unwraps the Optional and passes the Boolean straight to BooleanAdapter.
            // With no nullable() layer, Present(true) gives "includeBundledContent": true, and
            // there is no way to send an explicit null.
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeBundledContent)
        }
        if (value.includeResources is Optional.Present) {
            writer.name("includeResources")
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeResources)
        }
        if (value.includeBlocks is Optional.Present) {
            writer.name("includeBlocks")
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeBlocks)
        }
        if (value.includeHtml is Optional.Present) {
            writer.name("includeHtml")
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeHtml)
        }
        if (value.maxUnlockableContents is Optional.Present) {
            writer.name("maxUnlockableContents")
            // maxUnlockableContents goes out as a JSON number, so Present(5) gives
            // "maxUnlockableContents": 5, while Absent leaves the key out.
            IntAdapter.present().toJson(writer, customScalarAdapters, value.maxUnlockableContents)
        }
        if (value.unlockableContentsFilter is Optional.Present) {
            writer.name("unlockableContentsFilter")
            // The filter is written as a ContentFilter object, which is non-null whenever it is
            // present.
            ContentFilter.obj().present().toJson(writer, customScalarAdapters, value.unlockableContentsFilter)
        }
    }
}
