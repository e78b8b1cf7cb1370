/*
 * Writes the variables of SubscriptionsQuery into the JSON variables object. appInfo, deviceInfo
 * and authorization are always sent. filter, sort, first and after are each sent only when
 * Present. Reading is refused.
 */
package adapter

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.SubscriptionFilter
import app.catalog.input.SubscriptionComparator
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.SubscriptionsQuery

/**
 * Writes the variables of SubscriptionsQuery. Absent optional variables are left out, so the document's defaults apply.
 */
object SubscriptionsQueryAdapter : Adapter<SubscriptionsQuery> {
    /**
     * Any call throws IllegalStateException; variables are only written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsQuery) {
        // These three inputs are written on every call, each as a nested object through obj().
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("authorization")
        Authorization.obj().toJson(writer, customScalarAdapters, value.authorization)
        // Checked before present(), because present() unwraps the Optional and takes only Present
        // values.
        if (value.filter is Optional.Present) {
            writer.name("filter")
            SubscriptionFilter.obj().present().toJson(writer, customScalarAdapters, value.filter)
        }
        if (value.sort is Optional.Present) {
            writer.name("sort")
            // sort is a list: list() writes a JSON array, obj() makes each SubscriptionComparator
            // its own object, and present() removes the Optional. Example: two comparators become
            // an array of two objects.
            SubscriptionComparator.obj().list().present().toJson(writer, customScalarAdapters, value.sort)
        }
        // With first and after both Absent, neither name is written, so the output has only the
        // required inputs plus any present filter and sort.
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
