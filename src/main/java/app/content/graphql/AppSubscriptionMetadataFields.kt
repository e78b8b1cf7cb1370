/*
 * Holds the AppSubscriptionMetadataFields fragment in the shape that
 * AppSubscriptionMetadataFieldsAdapter reads and writes. It carries the subscription's scalar data
 * and nested objects for extra unlocks, eligibility, and the current and past receipts. It also
 * holds lists of thumbnails and properties, whose elements keep their __typename next to a
 * Fragments holder for the fragment read from the same JSON object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.AppSubscriptionAdditionalBackIssueUnlocksUnit
import com.raltalor.purple.android.catalog.type.SubscriptionDuration
import com.raltalor.purple.android.catalog.type.SubscriptionType

/**
 * Fragment AppSubscriptionMetadataFields on AppSubscription. currentReceiptInfo is null while no
 * receipt is current; eligibilityInfo.trial may be null. Dates are DateTime strings.
 */
data class AppSubscriptionMetadataFields(
  val id: String,
  val name: String,
  val description: String,
  val type: SubscriptionType,
  val duration: SubscriptionDuration,
  val hidden: Boolean,
  val productId: String,
  val purchased: Boolean,
  val additionalUnlocks: Unlocks,
  val eligibilityInfo: TrialPricing,
  val currentReceiptInfo: Period?,
  val historicReceiptInfo: PurchaseStatusData,
  val thumbnails: List<Thumbnail>,
  val properties: List<Property>,
  val unlocksAllContentDuringPeriod: Boolean,
) : Fragment.Data {
  /**
   * additionalUnlocks: count is measured in unit.
   */
  data class Unlocks(
    val count: Int,
    val unit: AppSubscriptionAdditionalBackIssueUnlocksUnit,
  )

  /**
   * eligibilityInfo.
   */
  data class TrialPricing(
    val trial: Boolean?,
    val introductoryPricing: Boolean,
    val discountOffers: Boolean,
  )

  /**
   * currentReceiptInfo.
   */
  data class Period(
    val isTrialPeriod: Boolean,
    val isIntroOfferPeriod: Boolean,
    val expirationDate: String,
    val autoResumeDate: String?,
    val autoRenewing: Boolean,
  )

  /**
   * historicReceiptInfo.
   */
  data class PurchaseStatusData(
    val hadPurchased: Boolean,
    val hadTrial: Boolean,
    val hadIntroductoryPricing: Boolean,
  )

  /**
   * Each thumbnail pairs its __typename with the ThumbnailFields fragment, and both are parsed
   * from one JSON object.
   */
  data class Thumbnail(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val thumbnailFields: ThumbnailFields,
    )
  }

  /**
   * Has the same shape as Thumbnail, with PropertyFields as the fragment, which KeyValueAdapter in
   * the adapter fills.
   */
  data class Property(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val propertyFields: PropertyFields,
    )
  }
}
