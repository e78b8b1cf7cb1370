/*
 * Reads and writes ContentData, whose single JSON field "purchaseData" holds a nested object
 * decoded by PurchaseInfoAdapter. The loop stops at the first name not in FIELDS, and if
 * purchaseData is missing, the !! on it throws.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PurchaseDataAdapter : Adapter<ContentData> {
  private val FIELDS = listOf(
    "purchaseData"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentData {
    var purchaseData: ContentData.PurchaseInfoData? = null

    while (true) {
      when (reader.selectName(FIELDS)) {
        // obj() wraps PurchaseInfoAdapter so that it opens and closes the nested JSON object
        // around its own fields.
        0 -> purchaseData = PurchaseInfoAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ContentData(
      purchaseData = purchaseData!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentData
  ) {
    writer.name("purchaseData")
    PurchaseInfoAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseData)
  }
}
