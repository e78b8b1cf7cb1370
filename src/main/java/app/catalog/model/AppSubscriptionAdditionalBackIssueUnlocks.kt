/*
 * Pairs an Int count with a generated unit enum.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField
import com.raltalor.purple.android.catalog.graphql.AppSubscriptionAdditionalBackIssueUnlocksUnit

/**
 * The code puts no bound on count, so zero or negative values pass through unchanged.
 */
internal data class AppSubscriptionAdditionalBackIssueUnlocks(

    @JsonField("count")
    val count: Int,

    @JsonField("unit")
    val unit: AppSubscriptionAdditionalBackIssueUnlocksUnit
)
