/*
 * Converts VerifyTokenMutation.Data to and from JSON through its one field, verify. The nested
 * object is handled by VerifyResultAdapter inside obj(true).
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.VerifyTokenMutation

object VerifyWrapperAdapter : Adapter<VerifyTokenMutation.Data> {
    private val fieldNames = listOf("verify")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyTokenMutation.Data {
        var verify: VerifyTokenMutation.Verify? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) buffers the verify object first. VerifyResultAdapter depends on this,
                // because it rewinds the reader to read the object a second time.
                0 -> verify = VerifyResultAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If verify was never found, the !! throws.
        return VerifyTokenMutation.Data(
            verify = verify!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyTokenMutation.Data) {
        writer.name("verify")
        VerifyResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.verify)
    }
}
