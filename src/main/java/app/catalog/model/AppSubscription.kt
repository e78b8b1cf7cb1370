/*
 * Holds one subscription record that Gson reads from JSON and writes back to JSON, with each
 * property bound to the key in its JsonField annotation. The record nests other model types, such
 * as unlock allowance, eligibility, current and historic receipt info, thumbnails and
 * publications, instead of flattening them.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField
import com.raltalor.purple.android.catalog.graphql.SubscriptionDuration
import com.raltalor.purple.android.catalog.graphql.SubscriptionType

/**
 * currentReceiptInfo is the only nullable property. The other properties are non-null and have no
 * defaults, so a Kotlin caller must supply every one of them. All four maps use String keys, and
 * the code sets no rule on what those keys are.
 */
internal data class AppSubscription(
    @JsonField("id")
    val id: String,

    @JsonField("name")
    val name: String,

    @JsonField("description")
    val description: String,

    @JsonField("type")
    val type: SubscriptionType,

    @JsonField("duration")
    val duration: SubscriptionDuration,

    @JsonField("hidden")
    val hidden: Boolean,

    @JsonField("productId")
    val productId: String,

    @JsonField("purchased")
    val purchased: Boolean,

    @JsonField("additionalUnlocks")
    val additionalUnlocks: AppSubscriptionAdditionalBackIssueUnlocks,

    @JsonField("unlocksAllContentDuringPeriod")
    val unlocksAllContentDuringPeriod: Boolean,

    @JsonField("eligibilityInfo")
    val eligibilityInfo: EligibilityInfo,

    @JsonField("currentReceiptInfo")
    val currentReceiptInfo: ReceiptInfo?,

    @JsonField("historicReceiptInfo")
    val historicReceiptInfo: HistoricReceiptInfo,

    @JsonField("thumbnails")
    val thumbnails: Map<String, String>,

    @JsonField("thumbnailsExtended")
    val thumbnailsExtended: Map<String, CatalogThumbnail>,

    @JsonField("properties")
    val properties: Map<String, String>,

    @JsonField("publications")
    val publications: Map<String, PublicationSubscription>
)
