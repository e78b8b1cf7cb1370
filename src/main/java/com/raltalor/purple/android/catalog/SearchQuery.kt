/*
 * Defines an Apollo Kotlin query that runs a catalog content search for a phrase and returns one
 * page of results. The constructor holds the GraphQL variables. serializeVariables hands them to
 * the variables adapter, and the document passes them to contentSearchConnection and to directives
 * inside fragments. The data adapter parses the reply into Data, then Catalog, then
 * ContentSearchConnection, whose fields arrive through the SearchResultConnectionFields fragment
 * typed as SearchResultConnection. Paging goes by first and after, with the next cursor read from
 * pageInfo.
 */
package com.raltalor.purple.android.catalog

import adapters.SearchQueryDataAdapter
import adapters.SearchQueryVariablesAdapter
import app.catalog.input.Authorization
import app.catalog.input.AppInfo
import app.catalog.input.QueryType
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSearchResultComparator
import app.catalog.input.DeviceInfo
import app.catalog.input.IssuePageComparator
import selections.SearchQuerySelections
import app.content.graphql.SearchResultConnection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The first four values are required. Every other one defaults to Optional.Absent, which leaves
 * that variable out of the request rather than sending null, so the server applies its own
 * default.
 */
data class SearchQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val phrase: String,
    val findAll: Optional<Boolean?> = Optional.Absent,
    val fuzzy: Optional<Boolean?> = Optional.Absent,
    val sortResults: Optional<List<ContentSearchResultComparator>?> = Optional.Absent,
    val sortPages: Optional<List<IssuePageComparator>?> = Optional.Absent,
    val contentFilter: Optional<ContentFilter?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val includeBundledContent: Optional<Boolean?> = Optional.Absent,
    val includeResources: Optional<Boolean?> = Optional.Absent,
    val includeBlocks: Optional<Boolean?> = Optional.Absent,
    val includeHtml: Optional<Boolean?> = Optional.Absent
) : Query<SearchQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The variables adapter receives the whole object and reads each variable from its properties.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SearchQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SearchQueryDataAdapter.obj()

    /**
     * Root field named data of QueryType, whose subfields come from SearchQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField
            .Builder(name = "data",
                type = QueryType.type)
            .selections(selections = SearchQuerySelections.__root)
            .build()

    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val contentSearchConnection: ContentSearchConnection
    )

    /**
     * Holds __typename beside the fragment data, since the document selects __typename together
     * with ...SearchResultConnectionFields on this field.
     */
    data class ContentSearchConnection(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Reads the fragment's fields into a SearchResultConnection; pageInfo, totalCount and the
         * edges of results live there.
         */
        data class Fragments(
            val searchResultConnectionFields: SearchResultConnection
        )
    }

    companion object {
        /**
         * Returned by id() for every instance, whatever the variable values.
         */
        const val OPERATION_ID: String =
                "96ca930f6b31393d0d180262a2ac88f63292d8618ba6bff4a37e740ff91244d2"

        val OPERATION_DOCUMENT: String =
        	"query Search(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}authorization: Authorization!, ${'$'}phrase: String!, ${'$'}findAll: Boolean, ${'$'}fuzzy: Boolean, ${'$'}sortResults: [ContentSearchResultComparator!], ${'$'}sortPages: [IssuePageComparator!], ${'$'}contentFilter: ContentFilter, ${'$'}first: Int, ${'$'}after: String, ${'$'}includeBundledContent: Boolean! = false , ${'$'}includeResources: Boolean! = false , ${'$'}includeBlocks: Boolean! = false , ${'$'}includeHtml: Boolean! = false ) { catalog(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, authorization: ${'$'}authorization) { contentSearchConnection(searchPhrase: ${'$'}phrase, findAllWords: ${'$'}findAll, fuzzyMatching: ${'$'}fuzzy, sort: ${'$'}sortResults, contentFilter: ${'$'}contentFilter, first: ${'$'}first, after: ${'$'}after) { __typename ...SearchResultConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment ContentMetadataFields on Content { id version name description index alias externalId publicationDate unpublishDate access publication { id type } productId properties { __typename ...PropertyFields } thumbnails { __typename ...ThumbnailFields } }  fragment ContentPurchaseDataFields on Content { purchaseData { purchased purchasedBy } }  fragment IssueMetadataFields on Issue { contentLength previewContentLength numberOfPages }  fragment IssueSearchResultFields on IssueSearchResult { issue { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...IssueMetadataFields } pagesConnection(sort: ${'$'}sortPages) { pageInfo { __typename ...PageInfoFields } totalCount edges { pageHit: node { excerpt pageIndex pageLabel pageNumber pageTitle elementAlias } } } }  fragment AuthorsFields on Author { name email }  fragment TaxonomySummaryFields on Taxonomy { id name type parentId properties { __typename ...PropertyFields } }  fragment PostBlocksFields on ContentBlock { id type parentId children sequence level html properties { __typename ...PropertyFields } }  fragment ResourceFields on Resource { contentLength id type url properties { __typename ...PropertyFields } }  fragment PostMetadataFields on Post { bundleId postType authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } blocks: content @include(if: ${'$'}includeBlocks) { __typename ...PostBlocksFields } previewBlocks: previewContentBlocks @include(if: ${'$'}includeBlocks) { __typename ...PostBlocksFields } contentHtml @include(if: ${'$'}includeHtml) previewContentHtml @include(if: ${'$'}includeHtml) resources @include(if: ${'$'}includeResources) { __typename ...ResourceFields } previewResources @include(if: ${'$'}includeResources) { __typename ...ResourceFields } }  fragment PostSearchResultFields on PostSearchResult { excerpt post { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...PostMetadataFields } }  fragment BundleMetadataFields on Bundle { authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } contents @include(if: ${'$'}includeBundledContent) { content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...PostMetadataFields } } }  fragment BundleSearchResultFields on BundleSearchResult { bundle { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...BundleMetadataFields } posts { __typename ...PostSearchResultFields } }  fragment SearchResultConnectionFields on CatalogSearchConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { contentSearchResult: node { __typename ... on IssueSearchResult { __typename ...IssueSearchResultFields } ... on PostSearchResult { __typename ...PostSearchResultFields } ... on BundleSearchResult { __typename ...BundleSearchResultFields } } } }"
        /**
         * Returned by name(); matches the operation name Search in the document text.
         */
        val OPERATION_NAME: String = "Search"
    }
}
