/*
 * Turns the JSON result of ConsumeReceiptsMutation into its Data object and back, covering the
 * single Boolean field consumeReceipts.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.ConsumeReceiptsMutation

/**
 * Reads the response of ConsumeReceiptsMutation: the Boolean consumeReceipts.
 */
object ConsumeReceiptsMutationDataAdapter : Adapter<ConsumeReceiptsMutation.Data> {
    /**
     * Index 0 in this list is what selectName returns for consumeReceipts, and any other result
     * ends the read loop.
     */
    private val RESPONSE_NAMES = listOf("consumeReceipts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsumeReceiptsMutation.Data {
        var consumeReceipts: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> consumeReceipts = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without consumeReceipts leaves the local null, so the !! throws a
        // NullPointerException. If the field appears twice, the later value wins.
        return ConsumeReceiptsMutation.Data(consumeReceipts!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsumeReceiptsMutation.Data) {
        writer.name("consumeReceipts")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.consumeReceipts)
    }
}
