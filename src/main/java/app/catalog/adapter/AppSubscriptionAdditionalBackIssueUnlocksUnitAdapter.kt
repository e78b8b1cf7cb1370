/*
 * Maps the enum AppSubscriptionAdditionalBackIssueUnlocksUnit to and from its JSON string.
 */
package app.catalog.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.AppSubscriptionAdditionalBackIssueUnlocksUnit

/**
 * Reads and writes the schema enum AppSubscriptionAdditionalBackIssueUnlocksUnit by its raw value; an unknown value reads as UNKNOWN__.
 */
object AppSubscriptionAdditionalBackIssueUnlocksUnitAdapter : Adapter<AppSubscriptionAdditionalBackIssueUnlocksUnit> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionAdditionalBackIssueUnlocksUnit {
    // The !! turns a null result from nextString into a NullPointerException instead of a value.
    val rawValue = reader.nextString()!!
    // An unrecognized string still yields a value rather than throwing, so callers have to handle
    // UNKNOWN__.
    return AppSubscriptionAdditionalBackIssueUnlocksUnit.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionAdditionalBackIssueUnlocksUnit) {
    // Writing rawValue makes toJson the inverse of fromJson for every known constant.
    writer.value(value.rawValue)
  }
}
