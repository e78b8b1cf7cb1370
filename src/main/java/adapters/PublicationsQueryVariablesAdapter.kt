/*
 * Serializes the variables of a PublicationsQuery into the request's variables object; it only
 * writes, and it throws if asked to read. appInfo, deviceInfo and authorization are always written
 * first. After them, each of thirteen optional variables is emitted only when it is
 * Optional.Present, in the order listed. Nested inputs go through their own object adapters, and
 * sort orders are written as JSON arrays.
 */
package adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSort
import app.catalog.input.DeviceInfo
import app.catalog.input.PublicationFilter
import app.catalog.input.PublicationComparator
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.PublicationsQuery

/**
 * Writes the variables of PublicationsQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object PublicationsQueryVariablesAdapter : Adapter<PublicationsQuery> {
    /**
     * Reading variables back is unsupported, and error() throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationsQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationsQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        // Optional.Absent omits the key, while Optional.Present(null) writes "filter": null, which
        // is a different request from leaving the key out.
        if (value.filter is Optional.Present) {
            writer.name("filter")
            PublicationFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
        }
        if (value.sort is Optional.Present) {
            writer.name("sort")
            // list() writes the comparators as a JSON array in their list order, and nullable()
            // lets Present(null) become a JSON null instead of an array.
            PublicationComparator.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.sort)
        }
        // first/after and contentFirst/contentAfter are separate variables, and setting one does
        // not cause any of the others to be written.
        if (value.first is Optional.Present) {
            writer.name("first")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.after)
        }
        // Booleans are wrapped like the other optionals, so Present(false) is still written as
        // false rather than being dropped.
        if (value.includeContents is Optional.Present) {
            writer.name("includeContents")
            BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.includeContents)
        }
        if (value.contentFilter is Optional.Present) {
            writer.name("contentFilter")
            ContentFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentFilter)
        }
        if (value.contentSort is Optional.Present) {
            writer.name("contentSort")
            // ContentSort entries go through the same list-of-objects chain as sort above.
            ContentSort.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.contentSort)
        }
        if (value.contentFirst is Optional.Present) {
            writer.name("contentFirst")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.contentFirst)
        }
        if (value.contentAfter is Optional.Present) {
            writer.name("contentAfter")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.contentAfter)
        }
        // The four include flags that follow are each checked on their own. For example, if only
        // includeHtml is Present(true), then "includeHtml": true is the only one of the four that
        // is written.
        if (value.includeBundledContent is Optional.Present) {
            writer.name("includeBundledContent")
            BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.includeBundledContent)
        }
        if (value.includeResources is Optional.Present) {
            writer.name("includeResources")
            BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.includeResources)
        }
        if (value.includeBlocks is Optional.Present) {
            writer.name("includeBlocks")
            BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.includeBlocks)
        }
        if (value.includeHtml is Optional.Present) {
            writer.name("includeHtml")
            BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.includeHtml)
        }
    }
}
