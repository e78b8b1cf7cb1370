/*
 * Describes one GraphQL query for the Apollo Kotlin runtime. It fetches a catalog's contents,
 * subscriptions and publication products, all filtered by the same product id. The constructor
 * properties are the query variables, and serializeVariables hands them to
 * ProductsQueryVariablesAdapter. ProductsQueryDataAdapter reads the response into the nested Data,
 * Catalog and connection classes below. document() supplies the query text with every fragment it
 * spreads, and rootField() gives the library the matching selection tree from
 * ProductsQuerySelections.
 */
package com.raltalor.purple.android.catalog

import adapters.ProductsQueryDataAdapter
import adapters.ProductsQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.AppSubscriptionsConnection as AppSubscriptionsConnectionFields
import app.content.graphql.ContentsConnectionFields
import app.content.graphql.PublicationProductsConnectionFields
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ContentFilter
import app.catalog.input.DeviceInfo
import app.catalog.input.QueryType
import selections.ProductsQuerySelections

/**
 * The first four properties are the required variables appInfo, deviceInfo, authorization and
 * productId. The six Optional ones default to Optional.Absent. The document declares false as the
 * default for the four include flags and null for the limit and filter, so a variable the request
 * omits takes those values on the server. As a data class, two queries with equal variables
 * compare equal.
 */
data class ProductsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val productId: String,
    val includeBundledContent: Optional<Boolean> = Optional.Absent,
    val includeResources: Optional<Boolean> = Optional.Absent,
    val includeBlocks: Optional<Boolean> = Optional.Absent,
    val includeHtml: Optional<Boolean> = Optional.Absent,
    val maxUnlockableContents: Optional<Int> = Optional.Absent,
    val unlockableContentsFilter: Optional<ContentFilter> = Optional.Absent
) : Query<ProductsQuery.Data> {
    /**
     * Returns the adapter that turns the response's data object into Data; obj() wraps it as an
     * object adapter.
     */
    override fun adapter(): Adapter<Data> = ProductsQueryDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        // Writes the variables held by this instance into the request's variables JSON.
        // customScalarAdapters is passed along for any custom scalar types.
        ProductsQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * A fixed hex identifier for this operation, which Apollo can send in place of the document
     * text when persisted queries are used.
     */
    override fun id(): String = "1080bddc5c415776e4860b0ba94cce7589e430a2fbc6d7384f8283013ee612b4"

    /**
     * Delegates to the companion so the text can be read without building a query instance.
     */
    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField {
        // The root field is named data and typed with QueryType.type. Its selections come from
        // ProductsQuerySelections.__root, which the library uses to walk the response, so it has
        // to mirror the shape of document().
        return CompiledField.Builder("data", QueryType.type).selections(ProductsQuerySelections.__root).build()
    }

    /**
     * Matches the operation name in the document's "query Products" header.
     */
    override fun name(): String = "Products"

    /**
     * The parsed response root; catalog is the single top-level field the document selects.
     */
    data class Data(
        val catalog: ProductsQuery.Catalog
    ) : Query.Data

    /**
     * Each property matches an alias in the document: contents for contentsConnection,
     * subscriptions for subscriptionsConnection and publicationProducts for
     * publicationProductsConnection. All three are filtered by the productId variable.
     */
    data class Catalog(
        val contents: ProductsQuery.Contents,
        val subscriptions: ProductsQuery.Subscriptions,
        val publicationProducts: ProductsQuery.PublicationProducts
    )

    /**
     * __typename is selected in the document next to the fragment spread. The fragment's data sits
     * under fragments rather than on this class.
     */
    data class Contents(
        val __typename: String,
        val fragments: ProductsQuery.Contents.Fragments
    ) {
        /**
         * Holds the parsed ContentsConnectionFields fragment: page info, totalCount and the
         * content edges.
         */
        data class Fragments(
            val contentsConnectionFields: ContentsConnectionFields
        )
    }

    /**
     * Same shape as Contents, for the subscriptions connection.
     */
    data class Subscriptions(
        val __typename: String,
        val fragments: ProductsQuery.Subscriptions.Fragments
    ) {
        /**
         * Typed with the name AppSubscriptionsConnectionFields, which the imports bind to
         * app.content.graphql.AppSubscriptionsConnection.
         */
        data class Fragments(
            val appSubscriptionsConnectionFields: AppSubscriptionsConnectionFields
        )
    }

    /**
     * Same shape again, for the publication products connection.
     */
    data class PublicationProducts(
        val __typename: String,
        val fragments: ProductsQuery.PublicationProducts.Fragments
    ) {
        /**
         * Carries page info, totalCount and product edges, including each publication's unlockable
         * contents.
         */
        data class Fragments(
            val publicationProductsConnectionFields: PublicationProductsConnectionFields
        )
    }

    /**
     * Holds document() so the text is defined once and shared by every instance.
     */
    companion object {
        fun document(): String = """query Products(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}authorization: Authorization!, ${'$'}productId: String!, ${'$'}includeBundledContent: Boolean! = false , ${'$'}includeResources: Boolean! = false , ${'$'}includeBlocks: Boolean! = false , ${'$'}includeHtml: Boolean! = false , ${'$'}maxUnlockableContents: Int = null , ${'$'}unlockableContentsFilter: ContentFilter = null ) { catalog(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, authorization: ${'$'}authorization) { contents: contentsConnection(filter: { productId: { value: ${'$'}productId }  } ) { __typename ...ContentsConnectionFields } subscriptions: subscriptionsConnection(filter: { productId: { value: ${'$'}productId }  } ) { __typename ...AppSubscriptionsConnectionFields } publicationProducts: publicationProductsConnection(filter: { productId: { value: ${'$'}productId }  } ) { __typename ...PublicationProductsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment ContentMetadataFields on Content { id version name description index alias externalId publicationDate unpublishDate access publication { id type } productId properties { __typename ...PropertyFields } thumbnails { __typename ...ThumbnailFields } }  fragment ContentPurchaseDataFields on Content { purchaseData { purchased purchasedBy } }  fragment IssueMetadataFields on Issue { contentLength previewContentLength numberOfPages }  fragment AuthorsFields on Author { name email }  fragment TaxonomySummaryFields on Taxonomy { id name type parentId properties { __typename ...PropertyFields } }  fragment PostBlocksFields on ContentBlock { id type parentId children sequence level html properties { __typename ...PropertyFields } }  fragment ResourceFields on Resource { contentLength id type url properties { __typename ...PropertyFields } }  fragment PostMetadataFields on Post { bundleId postType authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } blocks: content @include(if: ${'$'}includeBlocks) { __typename ...PostBlocksFields } previewBlocks: previewContentBlocks @include(if: ${'$'}includeBlocks) { __typename ...PostBlocksFields } contentHtml @include(if: ${'$'}includeHtml) previewContentHtml @include(if: ${'$'}includeHtml) resources @include(if: ${'$'}includeResources) { __typename ...ResourceFields } previewResources @include(if: ${'$'}includeResources) { __typename ...ResourceFields } }  fragment BundleMetadataFields on Bundle { authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } contents @include(if: ${'$'}includeBundledContent) { content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...PostMetadataFields } } }  fragment ContentFields on Content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ... on Issue { __typename ...IssueMetadataFields } ... on Post { __typename ...PostMetadataFields } ... on Bundle { __typename ...BundleMetadataFields } }  fragment ContentsConnectionFields on CatalogContentsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { content: node { __typename ...ContentFields } } }  fragment AppSubscriptionMetadataFields on AppSubscription { id name description type duration hidden productId purchased additionalUnlocks { count unit } eligibilityInfo { trial introductoryPricing discountOffers } currentReceiptInfo { isTrialPeriod isIntroOfferPeriod expirationDate autoResumeDate autoRenewing } historicReceiptInfo { hadPurchased hadTrial hadIntroductoryPricing } thumbnails { __typename ...ThumbnailFields } properties { __typename ...PropertyFields } unlocksAllContentDuringPeriod }  fragment AppSubscriptionsConnectionFields on CatalogSubscriptionsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { subscription: node { __typename ...AppSubscriptionMetadataFields publications { id } } } }  fragment PublicationProductMetadataFields on PublicationProduct { id name description type hidden productId index thumbnails { __typename ...ThumbnailFields } properties { __typename ...PropertyFields } }  fragment PublicationProductsPublication on PublicationProduct { publications { id unlockableContentsConnection(first: ${'$'}maxUnlockableContents, after: null, contentFilter: ${'$'}unlockableContentsFilter) { pageInfo { __typename ...PageInfoFields } totalCount edges { unlockableContent: node { id name publicationDate productId publicationId thumbnails { __typename ...ThumbnailFields } } } } } }  fragment ContentsCompletionProductFields on ContentsCompletionProduct { includesLatestContent purchased }  fragment RepeatablePurchaseProductFields on RepeatablePurchaseProduct { id }  fragment PublicationProductsConnectionFields on CatalogPublicationProductsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { publicationProduct: node { __typename ...PublicationProductMetadataFields ...PublicationProductsPublication ... on ContentsCompletionProduct { __typename ...ContentsCompletionProductFields } ... on RepeatablePurchaseProduct { __typename ...RepeatablePurchaseProductFields } } } }"""
    }
}
