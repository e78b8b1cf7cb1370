package app.content.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.PurchaseOption

/**
 * Reads and writes the schema enum PurchaseOption by its raw value; an unknown value reads as UNKNOWN__.
 */
object PurchaserAdapter : Adapter<PurchaseOption> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOption {
    val rawValue = reader.nextString()!!
    return PurchaseOption.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseOption) {
    writer.value(value.rawValue)
  }
}
