package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.SubscriptionDuration

/**
 * Reads and writes the schema enum SubscriptionDuration by its raw value; an unknown value reads as UNKNOWN__.
 */
object SubscriptionDurationAdapter : Adapter<SubscriptionDuration> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDuration {
    val rawValue = reader.nextString()!!
    return SubscriptionDuration.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDuration) {
    writer.value(value.rawValue)
  }
}
