/*
 * Converts the appStatus response data between JSON and AppStatusQuery.Data. fromJson scans the
 * object for its one field and hands the value to AppStatusAdapter wrapped by obj(true), and
 * toJson writes it back under the same name.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.AppStatusQuery

object AppStatusDataAdapter : Adapter<AppStatusQuery.Data> {
    private val fieldNames = listOf("appStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatusQuery.Data {
        var appStatus: AppStatusQuery.AppStatus? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) buffers the nested object so an adapter beneath it can rewind.
                // selectName skips fields that are not listed and ends the loop once none are
                // left.
                0 -> appStatus = AppStatusAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A response without appStatus leaves the variable null, so the !! throws here.
        return AppStatusQuery.Data(
            appStatus = appStatus!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatusQuery.Data) {
        writer.name("appStatus")
        AppStatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.appStatus)
    }
}
