/*
 * Converts the AppSubscriptionMetadataFields fragment between JSON and its data class. fromJson
 * loops over the names, sends each value to a per-field adapter chosen by its position in
 * RESPONSE_NAMES and builds the result once the object ends. toJson writes all fifteen fields in
 * list order. Nested objects have private adapters. Thumbnail and property elements are read
 * twice, first for __typename and then, after a rewind, for their fragment, so the parent wraps
 * them with obj(true) to buffer each one.
 */
package app.content.graphql

import app.catalog.adapter.AppSubscriptionAdditionalBackIssueUnlocksUnitAdapter
import app.catalog.adapter.SubscriptionDurationAdapter
import app.catalog.adapter.SubscriptionTypeAdapter
import app.catalog.input.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The AppSubscriptionMetadataFields fragment. Branches are matched by position in RESPONSE_NAMES.
 */
object AppSubscriptionMetadataFieldsAdapter : Adapter<AppSubscriptionMetadataFields> {
  /**
   * There are fifteen names, and each one's index is its branch below: for example
   * "currentReceiptInfo" is 10 and "unlocksAllContentDuringPeriod" is 14.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "description", "type", "duration", "hidden", "productId",
      "purchased", "additionalUnlocks", "eligibilityInfo", "currentReceiptInfo", "historicReceiptInfo", "thumbnails",
      "properties", "unlocksAllContentDuringPeriod")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionMetadataFields {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var type: com.raltalor.purple.android.catalog.type.SubscriptionType? = null
    var duration: com.raltalor.purple.android.catalog.type.SubscriptionDuration? = null
    var hidden: Boolean? = null
    var productId: String? = null
    var purchased: Boolean? = null
    var additionalUnlocks: AppSubscriptionMetadataFields.Unlocks? = null
    var eligibilityInfo: AppSubscriptionMetadataFields.TrialPricing? = null
    var currentReceiptInfo: AppSubscriptionMetadataFields.Period? = null
    var historicReceiptInfo: AppSubscriptionMetadataFields.PurchaseStatusData? = null
    var thumbnails: List<AppSubscriptionMetadataFields.Thumbnail>? = null
    var properties: List<AppSubscriptionMetadataFields.Property>? = null
    var unlocksAllContentDuringPeriod: Boolean? = null

    while (true) {
      // Any result outside 0 to 14 falls to else and ends the loop, which leaves the unmatched
      // fields null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> type = SubscriptionTypeAdapter.fromJson(reader, customScalarAdapters)
        4 -> duration = SubscriptionDurationAdapter.fromJson(reader, customScalarAdapters)
        5 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // UnlocksAdapter never rewinds, so a plain obj() without buffering is enough.
        8 -> additionalUnlocks = UnlocksAdapter.obj().fromJson(reader, customScalarAdapters)
        9 -> eligibilityInfo = TrialPricingAdapter.obj().fromJson(reader, customScalarAdapters)
        // The nullable wrapper lets a JSON null through, which leaves currentReceiptInfo null, the
        // same as if the name never appeared.
        10 -> currentReceiptInfo = PeriodAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        11 -> historicReceiptInfo = PurchaseStatusAdapter.obj().fromJson(reader, customScalarAdapters)
        // Each wrapper is buffered so its adapter can rewind within it.
        12 -> thumbnails = ThumbnailAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        13 -> properties = PropertyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        14 -> unlocksAllContentDuringPeriod = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field but currentReceiptInfo is required, and a missing one makes its !! throw.
    return AppSubscriptionMetadataFields(
      id = id!!,
      name = name!!,
      description = description!!,
      type = type!!,
      duration = duration!!,
      hidden = hidden!!,
      productId = productId!!,
      purchased = purchased!!,
      additionalUnlocks = additionalUnlocks!!,
      eligibilityInfo = eligibilityInfo!!,
      currentReceiptInfo = currentReceiptInfo,
      historicReceiptInfo = historicReceiptInfo!!,
      thumbnails = thumbnails!!,
      properties = properties!!,
      unlocksAllContentDuringPeriod = unlocksAllContentDuringPeriod!!
    )
  }

  /**
   * Every field is written, including currentReceiptInfo, and the order follows RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionMetadataFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("type")
    SubscriptionTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("duration")
    SubscriptionDurationAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("hidden")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("purchased")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
    writer.name("additionalUnlocks")
    UnlocksAdapter.obj().toJson(writer, customScalarAdapters, value.additionalUnlocks)
    writer.name("eligibilityInfo")
    TrialPricingAdapter.obj().toJson(writer, customScalarAdapters, value.eligibilityInfo)
    writer.name("currentReceiptInfo")
    // When currentReceiptInfo is null, the nullable wrapper writes a JSON null instead of an
    // object.
    PeriodAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentReceiptInfo)
    writer.name("historicReceiptInfo")
    PurchaseStatusAdapter.obj().toJson(writer, customScalarAdapters, value.historicReceiptInfo)
    writer.name("thumbnails")
    // The writing side keeps obj(true), matching how the lists are read in fromJson.
    ThumbnailAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.thumbnails)
    writer.name("properties")
    PropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("unlocksAllContentDuringPeriod")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.unlocksAllContentDuringPeriod)
  }

  /**
   * Reads and writes additionalUnlocks. Both count and unit are required.
   */
  private object UnlocksAdapter : Adapter<AppSubscriptionMetadataFields.Unlocks> {
    private val RESPONSE_NAMES = listOf("count", "unit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionMetadataFields.Unlocks {
      var count: Int? = null
      var unit: com.raltalor.purple.android.catalog.type.AppSubscriptionAdditionalBackIssueUnlocksUnit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> unit = AppSubscriptionAdditionalBackIssueUnlocksUnitAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing count or unit makes its !! throw while the enclosing fragment is being parsed.
      return AppSubscriptionMetadataFields.Unlocks(count = count!!, unit = unit!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionMetadataFields.Unlocks) {
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("unit")
      AppSubscriptionAdditionalBackIssueUnlocksUnitAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * Reads and writes currentReceiptInfo. The dates stay strings in whatever form the DateTime
   * adapter returns.
   */
  private object PeriodAdapter : Adapter<AppSubscriptionMetadataFields.Period> {
    /**
     * The positions 0 to 4 are the when branches below, so "autoResumeDate" is 3.
     */
    private val RESPONSE_NAMES = listOf("isTrialPeriod", "isIntroOfferPeriod", "expirationDate", "autoResumeDate", "autoRenewing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionMetadataFields.Period {
      var isTrialPeriod: Boolean? = null
      var isIntroOfferPeriod: Boolean? = null
      var expirationDate: String? = null
      var autoResumeDate: String? = null
      var autoRenewing: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isTrialPeriod = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isIntroOfferPeriod = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The dates go through the custom scalar adapter registered for DateTime.
          2 -> expirationDate = customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).fromJson(reader, customScalarAdapters)
          // Wrapping with nullable() lets autoResumeDate be null, while expirationDate at branch 2
          // has no such wrapper.
          3 -> autoResumeDate = customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> autoRenewing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only autoResumeDate may be missing, and each other !! throws if its field never appeared.
      return AppSubscriptionMetadataFields.Period(
        isTrialPeriod = isTrialPeriod!!,
        isIntroOfferPeriod = isIntroOfferPeriod!!,
        expirationDate = expirationDate!!,
        autoResumeDate = autoResumeDate,
        autoRenewing = autoRenewing!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionMetadataFields.Period) {
      writer.name("isTrialPeriod")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialPeriod)
      writer.name("isIntroOfferPeriod")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isIntroOfferPeriod)
      writer.name("expirationDate")
      // Dates go back out through the same DateTime adapter they were read with, so the string
      // form round-trips.
      customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("autoResumeDate")
      customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.autoResumeDate)
      writer.name("autoRenewing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.autoRenewing)
    }
  }

  /**
   * Parses one thumbnail object. It rewinds the reader, so it needs the buffering that obj(true)
   * gives in the parent.
   */
  private object ThumbnailAdapter : Adapter<AppSubscriptionMetadataFields.Thumbnail> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionMetadataFields.Thumbnail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, starting over.
      reader.rewind()
      // PublicationMetadataAdapter reads the ThumbnailFields fragment from the start of the same
      // thumbnail object.
      val thumbnailFields = PublicationMetadataAdapter.fromJson(reader, customScalarAdapters)
      return AppSubscriptionMetadataFields.Thumbnail(
        __typename = __typename!!,
        fragments = AppSubscriptionMetadataFields.Thumbnail.Fragments(thumbnailFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionMetadataFields.Thumbnail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same thumbnail object, following __typename.
      PublicationMetadataAdapter.toJson(writer, customScalarAdapters, value.fragments.thumbnailFields)
    }
  }

  /**
   * Parses one property object in the same way as ThumbnailAdapter, and also rewinds its buffered
   * reader.
   */
  private object PropertyAdapter : Adapter<AppSubscriptionMetadataFields.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionMetadataFields.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, starting over.
      reader.rewind()
      // KeyValueAdapter reads the PropertyFields fragment from the same property object.
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return AppSubscriptionMetadataFields.Property(
        __typename = __typename!!,
        fragments = AppSubscriptionMetadataFields.Property.Fragments(propertyFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionMetadataFields.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PropertyFields is written into the current object after __typename, with no wrapping name.
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
