/*
 * Converts AppSubscriptionMetadataFields.TrialPricing to and from a JSON object of three flags.
 * Reading matches names by their index in RESPONSE_NAMES and then enforces the required flags.
 * Writing always emits all three names.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TrialPricingAdapter : Adapter<AppSubscriptionMetadataFields.TrialPricing> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionMetadataFields.TrialPricing {
    var trial: Boolean? = null
    var introductoryPricing: Boolean? = null
    var discountOffers: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // trial alone is nullable, so a JSON null or a missing key leaves it null.
        0 -> trial = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> introductoryPricing = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> discountOffers = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For example, {"introductoryPricing":true,"discountOffers":false} gives trial = null.
    // Dropping discountOffers instead throws NullPointerException here.
    return AppSubscriptionMetadataFields.TrialPricing(
        trial = trial,
        introductoryPricing = introductoryPricing!!,
        discountOffers = discountOffers!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionMetadataFields.TrialPricing) {
    writer.name("trial")
    // A null trial is written as an explicit JSON null rather than omitted.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trial)
    writer.name("introductoryPricing")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.introductoryPricing)
    writer.name("discountOffers")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.discountOffers)
  }

  /**
   * Initialized with the object, before any fromJson call can use it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("trial", "introductoryPricing", "discountOffers")
}
