package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.SubscriptionType

/**
 * Reads and writes the schema enum SubscriptionType by its raw value; an unknown value reads as UNKNOWN__.
 */
object SubscriptionTypeAdapter : Adapter<SubscriptionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionType {
    val rawValue = reader.nextString()!!
    return SubscriptionType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionType) {
    writer.value(value.rawValue)
  }
}
