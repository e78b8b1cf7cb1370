/*
 * Describes one Apollo GraphQL query that reads a page of app subscriptions from the catalog, with
 * optional filtering, sorting and cursor paging. The constructor values are written as variables
 * by SubscriptionsQueryAdapter, and document() supplies the query text from the companion object.
 * The reply is parsed by SubscriptionsDataAdapter into SubscriptionsData, then
 * SubscriptionsCatalog, then SubscriptionsConnection, whose fragments hold the connection fields.
 * Each class compares, hashes and prints by value over all of its fields.
 */
package com.raltalor.purple.android.catalog

import adapter.SubscriptionsDataAdapter
import adapter.SubscriptionsQueryAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.SubscriptionFilter
import app.catalog.input.SubscriptionComparator
import app.catalog.input.DeviceInfo
import selections.SubscriptionsQuerySelections
import app.content.graphql.AppSubscriptionsConnection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Only the first three values are required by the document. sort is a list whose elements the
 * document declares non-null, and it is sent in list order. Any Optional left Absent is omitted
 * from the request rather than sent as null.
 */
class SubscriptionsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<SubscriptionFilter> = Optional.Absent,
    val sort: Optional<List<SubscriptionComparator>> = Optional.Absent,
    val first: Optional<Int> = Optional.Absent,
    val after: Optional<String> = Optional.Absent
) : Query<SubscriptionsQuery.SubscriptionsData> {
    /**
     * Must match the name after the query keyword in the document text.
     */
    override fun name(): String {
        return "Subscriptions"
    }

    override fun document(): String {
        return SubscriptionsQueryDocument.document()
    }

    /**
     * SubscriptionsDataAdapter, wrapped by obj(), reads the response object into
     * SubscriptionsData.
     */
    override fun adapter(): Adapter<SubscriptionsData> {
        return SubscriptionsDataAdapter.obj()
    }

    /**
     * The compiled selection tree rooted at data comes from SubscriptionsQuerySelections, not from
     * the document string.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type)
            .selections(SubscriptionsQuerySelections.__root)
            .build()
    }

    /**
     * A fixed string, not computed from document(), so it does not follow edits to the query text.
     */
    override fun id(): String {
        return "2c6e1a1e3357cc0fe6469bfc5d1eb8abc3451bb4a9ec9374a8fd982b042be5f5"
    }

    /**
     * The adapter gets this instance and reads all seven constructor values from it, including
     * sort.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SubscriptionsQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Every constructor value must match. Because Kotlin lists compare element by element in
     * order, the same comparators given in a different order make a different query.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        if(other !is SubscriptionsQuery)
            return false
        val __o = other
        if(appInfo != __o.appInfo) return false
        if(deviceInfo != __o.deviceInfo) return false
        if(authorization != __o.authorization) return false
        if(filter != __o.filter) return false
        if(sort != __o.sort) return false
        if(first != __o.first) return false
        if(after != __o.after) return false
        return true
    }

    /**
     * Folds seven field hashes with multiplier 31 in constructor order, wrapping on Int overflow;
     * with every field hash 1, the running value goes 32, 993, 30784, 954305, 29583456, 917087137.
     */
    override fun hashCode(): Int {
        return (((((appInfo.hashCode() * 31 + deviceInfo.hashCode()) * 31 + authorization.hashCode()) * 31 + filter.hashCode()) * 31 + sort.hashCode()) * 31 + first.hashCode()) * 31 + after.hashCode()
    }

    override fun toString(): String {
        return "SubscriptionsQuery(appInfo=${appInfo}, deviceInfo=${deviceInfo}, authorization=${authorization}, filter=${filter}, sort=${sort}, first=${first}, after=${after})"
    }

    /**
     * Root of the parsed reply, holding the catalog object selected at the top of the document.
     */
    class SubscriptionsData(val catalog: SubscriptionsCatalog) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is SubscriptionsData)
                return false
            val __o = other
            if(catalog != __o.catalog) return false
            return true
        }

        override fun hashCode(): Int {
            return catalog.hashCode()
        }

        override fun toString(): String {
            return "Data(catalog=${catalog})"
        }
    }

    class SubscriptionsCatalog(val subscriptionsConnection: SubscriptionsConnection) {
        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is SubscriptionsCatalog)
                return false
            val __o = other
            if(subscriptionsConnection != __o.subscriptionsConnection) return false
            return true
        }

        override fun hashCode(): Int {
            return subscriptionsConnection.hashCode()
        }

        override fun toString(): String {
            return "Catalog(subscriptionsConnection=${subscriptionsConnection})"
        }
    }

    /**
     * Keeps __typename, selected next to the fragment spread, apart from the fragment's fields in
     * fragments.
     */
    class SubscriptionsConnection(val __typename: String, val fragments: SubscriptionsFragments) {
        /**
         * Holds the values read through the AppSubscriptionsConnectionFields fragment, typed as
         * AppSubscriptionsConnection, under the field name appSubscriptionsConnectionFields.
         */
        class SubscriptionsFragments(val appSubscriptionsConnectionFields: AppSubscriptionsConnection) {
            override fun equals(other: Any?): Boolean {
                if(this === other)
                    return true
                if(other !is SubscriptionsFragments)
                    return false
                val __o = other
                if(appSubscriptionsConnectionFields != __o.appSubscriptionsConnectionFields) return false
                return true
            }

            override fun hashCode(): Int {
                return appSubscriptionsConnectionFields.hashCode()
            }

            override fun toString(): String {
                return "Fragments(appSubscriptionsConnectionFields=${appSubscriptionsConnectionFields})"
            }
        }

        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is SubscriptionsConnection)
                return false
            val __o = other
            if(__typename != __o.__typename) return false
            if(fragments != __o.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the two field hashes as typename hash times 31 plus the fragments hash; for
            // example, 2 and 5 give 67.
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "SubscriptionsConnection(__typename=${__typename}, fragments=${fragments})"
        }
    }

    companion object SubscriptionsQueryDocument {
        fun document(): String {
            // filter, sort, first and after all go to subscriptionsConnection. Each edge's node is
            // read under the alias subscription, with its metadata fragment plus the ids of its
            // publications. Both thumbnails and subscriptions reuse PropertyFields for key and
            // value pairs. A page's endCursor can be passed back as after while hasNextPage is
            // true.
            return "query Subscriptions(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: SubscriptionFilter, \$sort: [SubscriptionComparator!], \$first: Int, \$after: String) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { subscriptionsConnection(filter: \$filter, sort: \$sort, first: \$first, after: \$after) { __typename ...AppSubscriptionsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment AppSubscriptionMetadataFields on AppSubscription { id name description type duration hidden productId purchased additionalUnlocks { count unit } eligibilityInfo { trial introductoryPricing discountOffers } currentReceiptInfo { isTrialPeriod isIntroOfferPeriod expirationDate autoResumeDate autoRenewing } historicReceiptInfo { hadPurchased hadTrial hadIntroductoryPricing } thumbnails { __typename ...ThumbnailFields } properties { __typename ...PropertyFields } unlocksAllContentDuringPeriod }  fragment AppSubscriptionsConnectionFields on CatalogSubscriptionsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { subscription: node { __typename ...AppSubscriptionMetadataFields publications { id } } } }"
        }
    }
}
