/*
 * Writes the four variables of AssignLocalPurchasesMutation into the JSON variables object. None
 * is wrapped in Optional, so each is always sent; reading is refused.
 */
package adapter

import app.catalog.adapter.AssignmentModeAdapter
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.AssignLocalPurchasesMutation

/**
 * Writes the variables of AssignLocalPurchasesMutation. Absent optional variables are left out, so the document's defaults apply.
 */
object AssignLocalPurchasesMutationAdapter : Adapter<AssignLocalPurchasesMutation> {
    /**
     * Any call throws IllegalStateException; the adapter is only used for writing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignLocalPurchasesMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignLocalPurchasesMutation) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        // A plain StringAdapter with no Optional or nullable wrapper, so a string value is always
        // written.
        writer.name("accountAccessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountAccessToken)
        writer.name("assignmentMode")
        // Written through AssignmentModeAdapter without obj(), so this code opens no nested object
        // around the value.
        AssignmentModeAdapter.toJson(writer, customScalarAdapters, value.assignmentMode)
    }
}
