/*
 * Serializes the variables of a SearchQuery for the request. appInfo, deviceInfo, authorization
 * and the search phrase are always written, then eleven optional variables are written only when
 * Optional.Present, in a fixed order. Reading is unsupported.
 */
package adapters

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSearchResultComparator
import app.catalog.input.DeviceInfo
import app.catalog.input.IssuePageComparator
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
import com.raltalor.purple.android.catalog.SearchQuery

/**
 * Writes the variables of SearchQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object SearchQueryVariablesAdapter : Adapter<SearchQuery> {
    /**
     * Throws IllegalStateException, as variables are never parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        writer.name("phrase")
        // phrase goes through StringAdapter without nullable() or an Optional check, so it is
        // always written and must be non-null.
        StringAdapter.toJson(writer, customScalarAdapters, value.phrase)
        // Absent omits findAll, Present(false) writes "findAll": false, and Present(null) writes
        // "findAll": null; these are three distinct requests.
        if (value.findAll is Optional.Present) {
            writer.name("findAll")
            BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.findAll)
        }
        if (value.fuzzy is Optional.Present) {
            writer.name("fuzzy")
            BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.fuzzy)
        }
        if (value.sortResults is Optional.Present) {
            writer.name("sortResults")
            // sortResults and sortPages are separate comparator lists. Each is written as a JSON
            // array in list order, or as null when it is Present(null).
            ContentSearchResultComparator.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.sortResults)
        }
        if (value.sortPages is Optional.Present) {
            writer.name("sortPages")
            IssuePageComparator.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.sortPages)
        }
        if (value.contentFilter is Optional.Present) {
            writer.name("contentFilter")
            // contentFilter is a nested input object, and obj() encloses its fields in their own
            // braces.
            ContentFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentFilter)
        }
        if (value.first is Optional.Present) {
            writer.name("first")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.after)
        }
        // The four include flags are independent, and each one's key appears only if that flag is
        // Present.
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
