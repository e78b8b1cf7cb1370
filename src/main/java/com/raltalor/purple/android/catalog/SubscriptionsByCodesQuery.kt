/*
 * Describes the SubscriptionsByCodes query, which fetches the catalog subscriptions for a list of
 * codes under the given app, device and authorization. subscriptionCodes is the only variable
 * besides those three. The answer nests as catalog, then subscriptionsConnection, then
 * fragments.appSubscriptionsConnectionFields, the same path getSubscriptionsByCodes follows before
 * calling toSubscriptionPage.
 */
package com.raltalor.purple.android.catalog

import adapters.SubscriptionsByCodesQueryDataAdapter
import adapters.SubscriptionsByCodesQueryVariablesAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import app.content.graphql.AppSubscriptionsConnection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.SubscriptionsByCodesQuerySelections

/**
 * The subscriptions whose codes (product ids) are given.
 */
data class SubscriptionsByCodesQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val subscriptionCodes: List<String>
) : Query<SubscriptionsByCodesQuery.Data> {
    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val subscriptionsConnection: SubscriptionsConnection
    )

    /**
     * __typename is kept because the document requests it next to the
     * AppSubscriptionsConnectionFields spread.
     */
    data class SubscriptionsConnection(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val appSubscriptionsConnectionFields: AppSubscriptionsConnection
        )
    }

    /**
     * Returns a fixed identifier string that is not computed from OPERATION_DOCUMENT.
     */
    override fun id(): String = "99bea42ffd4d9357bcf1dbd892fe22f3e77818a20f298c2929fdf34531d95cd2"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "SubscriptionsByCodes"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SubscriptionsByCodesQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SubscriptionsByCodesQueryDataAdapter.obj()

    /**
     * The selection tree under data that the normalized cache uses for this query's records.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(SubscriptionsByCodesQuerySelections.__root)
        .build()

    companion object {
        // No first or after variable is declared, so the connection returns one page as the server
        // cuts it, although pageInfo and totalCount are still selected. subscriptionCodes is
        // [String!]!, so each code must be non-null. Each subscription carries only the ids of its
        // publications, together with its eligibility, current receipt and historic receipt
        // details.
        val OPERATION_DOCUMENT: String = "query SubscriptionsByCodes(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$subscriptionCodes: [String!]!) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { subscriptionsConnection(subscriptionCodes: \$subscriptionCodes) { __typename ...AppSubscriptionsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment AppSubscriptionMetadataFields on AppSubscription { id name description type duration hidden productId purchased additionalUnlocks { count unit } eligibilityInfo { trial introductoryPricing discountOffers } currentReceiptInfo { isTrialPeriod isIntroOfferPeriod expirationDate autoResumeDate autoRenewing } historicReceiptInfo { hadPurchased hadTrial hadIntroductoryPricing } thumbnails { __typename ...ThumbnailFields } properties { __typename ...PropertyFields } unlocksAllContentDuringPeriod }  fragment AppSubscriptionsConnectionFields on CatalogSubscriptionsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { subscription: node { __typename ...AppSubscriptionMetadataFields publications { id } } } }"
    }
}
