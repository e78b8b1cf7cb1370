/*
 * Converts PurchaseData to and from a JSON object that has a boolean "purchased" and an array
 * "purchasedBy". Each array element goes through PurchaserAdapter and becomes a Purchaser value,
 * the alias of the imported PurchaseOption type. Both fields are required on read and always
 * written, purchased first.
 */
package app.content.graphql

import com.raltalor.purple.android.catalog.type.PurchaseOption as Purchaser
import app.content.schema.PurchaserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import app.content.graphql.LocalIssueDetailsConnectionFields.PurchaseData

object PurchasedStatusAdapter : Adapter<PurchaseData> {
  private val FIELDS = listOf(
    "purchased",
    "purchasedBy"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseData {
    var purchased: Boolean? = null
    var purchasedBy: List<Purchaser>? = null

    while (true) {
      when (reader.selectName(FIELDS)) {
        0 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array and applies PurchaserAdapter to each element; an empty array
        // gives an empty list, which passes the later !! check.
        1 -> purchasedBy = PurchaserAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PurchaseData(
      purchased = purchased!!,
      purchasedBy = purchasedBy!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseData
  ) {
    writer.name("purchased")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)

    writer.name("purchasedBy")
    PurchaserAdapter.list().toJson(writer, customScalarAdapters, value.purchasedBy)
  }
}
