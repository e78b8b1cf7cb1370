/*
 * Serializes the ConsumeReceiptsMutation variables as bare name/value pairs into an object the
 * caller has already opened. appInfo, deviceInfo and the receipts list are written on every call,
 * while consumeOptions is written only when it is set. Reading is refused with an error.
 */
package adapters

import app.catalog.input.AppInfo
import app.catalog.input.ConsumeOptions
import app.catalog.input.DeviceInfo
import app.catalog.input.Receipt
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.ConsumeReceiptsMutation

/**
 * Writes the variables of ConsumeReceiptsMutation. Absent optional variables are left out, so the document's defaults apply.
 */
object ConsumeReceiptsMutationVariablesAdapter : Adapter<ConsumeReceiptsMutation> {
    /**
     * Any call throws IllegalStateException via error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsumeReceiptsMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsumeReceiptsMutation) {
        writer.name("appInfo")
        AppInfo.obj().toJson(writer, customScalarAdapters, value.appInfo)
        writer.name("deviceInfo")
        DeviceInfo.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
        writer.name("receipts")
        // list() writes the receipts as a JSON array, with each element written as an object, so
        // an empty list becomes [].
        Receipt.obj().list().toJson(writer, customScalarAdapters, value.receipts)
        if (value.consumeOptions is Optional.Present) {
            writer.name("consumeOptions")
            // present() unwraps the Optional, and nullable() lets Present(null) go out as an
            // explicit JSON null, unlike Absent, which omits the key.
            ConsumeOptions.obj().nullable().present().toJson(writer, customScalarAdapters, value.consumeOptions)
        }
    }
}
