/*
 * Reads the catalog from the server and maps the answers into app model types. Each public method
 * converts its model filters and comparators with toInput(), asks queryProvider for the matching
 * operation and runs it through the private query helper. It then follows the response down to one
 * connection fragment and turns that into a Page or list. syncLocalIssues and syncIssues instead
 * walk a connection page by page until hasNextPage is false, and syncLocalIssues hands its result
 * to CatalogDatabase. Issue states come from IssueContentManager, which is fetched through the
 * dagger Lazy only when a state is asked for.
 */
package com.raltalor.purple.android.catalog.graphql

import app.catalog.input.ContentFilter as ContentFilterInput
import app.catalog.input.StringFilter as StringFilterInput
import app.catalog.model.AppSettingFilter
import app.catalog.model.CatalogAppSetting
import app.catalog.model.CatalogCollection
import app.catalog.model.CatalogMenu
import app.catalog.model.CollectionComparator
import app.catalog.model.CollectionFilter
import app.catalog.model.MenuFilter
import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import issue.IssueDetail
import app.catalog.model.CatalogApi
import app.catalog.model.CatalogItem
import app.catalog.model.CatalogIssueState
import app.catalog.model.CatalogProducts
import app.catalog.model.CatalogPublication
import app.catalog.model.CatalogRedirect
import app.catalog.model.ContentComparator
import app.catalog.model.ContentFilter
import app.catalog.model.FetchOptions
import app.catalog.model.Page
import app.catalog.model.PublicationComparator
import app.catalog.model.PublicationFilter
import app.catalog.model.PublicationProduct
import app.catalog.model.PublicationProductFilter
import app.catalog.model.RedirectFilter
import app.content.graphql.ContentsConnectionFields
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.kiosk.IssueContentManager
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import app.catalog.model.AppSubscription
import app.catalog.model.CatalogTaxonomy
import app.catalog.model.ContentSearchResultComparator
import app.catalog.model.IssuePageComparator
import app.catalog.model.PathResolution
import app.catalog.model.SearchResult
import app.catalog.model.SubscriptionComparator
import app.catalog.model.SubscriptionFilter
import app.catalog.model.TaxonomyComparator
import app.catalog.model.TaxonomyFilter
import app.content.graphql.IssueSyncConnectionFields

/**
 * The catalog, read from the catalog server through the operations that [queryProvider] builds.
 */
class GraphQLCatalogRepository internal constructor(
    private val apolloClient: ApolloClient,
    private val apolloCacheClient: ApolloClient,
    private val queryProvider: CatalogApi,
    private val catalogDatabase: CatalogDatabase,
    private val entitlementManager: Lazy<EntitlementManager>,
    private val issueContentManager: Lazy<IssueContentManager>,
    private val appCoroutineScope: CoroutineScope,
) {

    /**
     * Every read goes through this helper. NetworkFirst asks the server and falls back to Apollo's
     * normalized cache only when the network request fails. dataAssertNoErrors then throws if the
     * response carries GraphQL errors or no data, so callers get either complete data or an
     * exception, never a partial answer.
     */
    private suspend fun <D : Query.Data> query(query: Query<D>): D =
        apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).execute().dataAssertNoErrors

    /**
     * The arguments go to queryPublications by position, so their order must follow that method's
     * parameters. first and contentFirst are both Int?, and after and contentAfter are both
     * String?, so a swap between them still compiles. A null fetchOptions sends null for all four
     * include flags, and a null filter or sort skips toInput() altogether.
     */
    suspend fun getPublications(
        filter: PublicationFilter?,
        sort: List<PublicationComparator>?,
        first: Int?,
        after: String?,
        includeContents: Boolean,
        contentFilter: ContentFilter?,
        contentSort: List<ContentComparator>?,
        contentFirst: Int?,
        contentAfter: String?,
        fetchOptions: FetchOptions?,
    ): Page<CatalogPublication> = query(
        queryProvider.queryPublications(
            filter?.toInput(), sort?.map { it.toInput() }, first, after, includeContents,
            contentFilter?.toInput(), contentSort?.map { it.toInput() }, contentFirst, contentAfter,
            fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
        ),
    ).catalog.publicationsConnection.fragments.publicationsConnectionFields.toPublicationsPage(PublicationToCatalogPublication(this))

    /**
     * Takes no FetchOptions, unlike the content readers. Only the unlockable contents get their
     * own filter and a maximum count.
     */
    suspend fun getPublicationProducts(
        filter: PublicationProductFilter?,
        maxUnlockableContents: Int?,
        unlockableContentsFilter: ContentFilter?,
        first: Int?,
        after: String?,
    ): Page<PublicationProduct> = query(
        queryProvider.queryPublicationProducts(filter?.toInput(), maxUnlockableContents, unlockableContentsFilter?.toInput(), first, after),
    ).catalog.publicationProductsConnection.fragments.publicationProductsConnectionFields.toPublicationProductsPage()

    /**
     * Redirects take no sort; only a filter and the cursor pair are passed on.
     */
    suspend fun getRedirects(filter: RedirectFilter?, first: Int?, after: String?): Page<CatalogRedirect> =
        query(queryProvider.queryRedirects(filter?.toInput(), first, after))
            .catalog.redirectsConnection.fragments.redirectConnectionFields.toRedirectsPage()

    /**
     * A single fetchProduct request answers three connections at once for productId: contents,
     * subscriptions and publication products.
     */
    internal suspend fun getProducts(productId: String, fetchOptions: FetchOptions?): CatalogProducts {
        val catalog = query(
            queryProvider.fetchProduct(
                productId, fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
            ),
        ).catalog
        // Only the nodes of each page are kept. Page info and total counts are dropped, and
        // nothing beyond the first page the server returns is fetched. Contents go through
        // catalogItem so that issue states get looked up.
        return CatalogProducts(
            catalog.contents.fragments.contentsConnectionFields.toContentsPage { catalogItem(it) }.nodes,
            catalog.subscriptions.fragments.appSubscriptionsConnectionFields.toSubscriptionPage().nodes,
            catalog.publicationProducts.fragments.publicationProductsConnectionFields.toPublicationProductsPage().nodes,
        )
    }

    /**
     * includeItems passes straight through to queryMenus; menus take no FetchOptions.
     */
    suspend fun getMenus(filter: MenuFilter?, first: Int?, after: String?, includeItems: Boolean): Page<CatalogMenu> =
        query(queryProvider.queryMenus(filter?.toInput(), first, after, includeItems))
            .catalog.menusConnection.fragments.menuFields.toMenusPage()

    /**
     * The same elementsFirst and elementsAfter reach every collection on the page. Each edge
     * becomes a CatalogCollection through CollectionEdgeToCatalogCollection, which is given this
     * repository so it can call back into it.
     */
    suspend fun getCollections(
        filter: CollectionFilter?,
        sort: List<CollectionComparator>?,
        first: Int?,
        after: String?,
        includeElements: Boolean,
        elementsFirst: Int?,
        elementsAfter: String?,
        fetchOptions: FetchOptions?,
    ): Page<CatalogCollection> = query(
        queryProvider.queryCollectionsWithElements(
            filter?.toInput(), sort?.map { it.toInput() }, first, after, includeElements, elementsFirst, elementsAfter,
            fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
        ),
    ).catalog.collectionsConnection.fragments.collectionsConnectionFields.toCollectionPage(CollectionEdgeToCatalogCollection(this))

    /**
     * Follows the path ContentsQuery.Data defines and converts each content through
     * ContentToCatalogItem, which is given this repository.
     */
    suspend fun getContents(
        filter: ContentFilter?,
        sort: List<ContentComparator>?,
        first: Int?,
        after: String?,
        fetchOptions: FetchOptions?,
    ): Page<CatalogItem> = query(
        queryProvider.fetchContents(
            filter?.toInput(), sort?.map { it.toInput() }, first, after,
            fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
        ),
    ).catalog.contentsConnection.fragments.contentsConnectionFields.toContentsPage(ContentToCatalogItem(this))

    /**
     * App settings take only a filter and the cursor pair, with no sort or FetchOptions.
     */
    suspend fun getAppSettings(filter: AppSettingFilter?, first: Int?, after: String?): Page<CatalogAppSetting> =
        query(queryProvider.fetchAppSettings(filter?.toInput(), first, after))
            .catalog.appSettingsConnection.fragments.appSettingsFields.toAppSettingsPage()

    /**
     * The purchase types that are active for this app, of those the app knows.
     */
    suspend fun getActivePurchaseTypes(): Set<CatalogPurchaseOption> =
        query(queryProvider.fetchAppMetadata()).catalog.activePurchases
            .mapNotNull { option -> CatalogPurchaseOption.values().find { it.name == option.rawValue } }.toSet()

    /**
     * Fetches the details of the given issues and keeps them in the catalog database; answers the
     * ids of the issues kept.
     */
    suspend fun syncLocalIssues(issueIds: List<String>): List<String> {
        // Builds one OR filter that holds an id filter per issue id; for ids a and b it becomes OR
        // [id = a, id = b]. Each level is wrapped in Optional.present so that the field is sent
        // rather than left absent. The same filter object is reused for every page.
        val filter = ContentFilterInput(OR = Optional.present(issueIds.map { ContentFilterInput(id = Optional.present(StringFilterInput(value = Optional.present(it)))) }))
        // Gathers details from all pages before anything is written.
        val details = mutableListOf<IssueDetail>()
        // A null cursor asks for the first page.
        var after: String? = null
        // The do-while sends at least one request, then repeats while the page just read reports
        // hasNextPage.
        do {
            // Each page runs through query, so a GraphQL error on any page throws out of the whole
            // sync.
            val connection = query(queryProvider.fetchLocalIssueDetails(filter, after))
                .catalog.contentsConnection.fragments.localIssueDetailsConnectionFields
            // A loader is built on each page's connection and invoked at once; its details are
            // appended in page order.
            details += LocalIssueDetailsLoader(connection)()
            // The next request resumes after this page's endCursor.
            after = connection.pageInfo.fragments.pageInfoFields.endCursor
        } while (connection.pageInfo.fragments.pageInfoFields.hasNextPage)
        // Nothing is saved until every page has been fetched, so a failed request leaves the
        // database as it was. saveIssueDetails writes all rows in one transaction and replaces any
        // row with the same issue id. It answers the ids in the order of details, duplicates
        // included.
        return catalogDatabase.saveIssueDetails(details)
    }

    /**
     * The state of an issue as the app holds it.
     */
    suspend fun getIssueState(productId: String, issueNumber: String, authorizationFlags: Int): CatalogIssueState =
        issueContentManager.get().getIssueStatus(productId, issueNumber).toCatalogIssueState(issueNumber)

    /**
     * Converts one content of a contents connection, supplying GetContentsIssueState so that issue
     * states are looked up through this repository. The result is nullable, so callers must handle
     * a content that yields no item.
     */
    suspend fun catalogItem(content: ContentsConnectionFields.Content): CatalogItem? =
        content.fragments.contentFields.toCatalogContent(GetContentsIssueState(this))

    /**
     * Follows the pattern of getPublications, with the same positional order and the same risk of
     * swapping the outer and content paging pairs. Each taxonomy is converted with
     * toCatalogTaxonomy, which is given this repository.
     */
    suspend fun getTaxonomies(
        filter: TaxonomyFilter?,
        sort: List<TaxonomyComparator>?,
        first: Int?,
        after: String?,
        includeContents: Boolean,
        contentFilter: ContentFilter?,
        contentSort: List<ContentComparator>?,
        contentFirst: Int?,
        contentAfter: String?,
        fetchOptions: FetchOptions?,
    ): Page<CatalogTaxonomy> = query(
        queryProvider.queryTaxonomies(
            filter?.toInput(), sort?.map { it.toInput() }, first, after, includeContents,
            contentFilter?.toInput(), contentSort?.map { it.toInput() }, contentFirst, contentAfter,
            fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
        ),
    ).catalog.taxonomiesConnection.fragments.taxonomyFields.toTaxonomyPage { it.toCatalogTaxonomy(this) }

    /**
     * The contents that match [phrase]; each found issue with its state as the app holds it.
     */
    suspend fun search(
        phrase: String,
        findAll: Boolean?,
        fuzzy: Boolean?,
        sortPages: List<IssuePageComparator>?,
        sortResults: List<ContentSearchResultComparator>?,
        contentFilter: ContentFilter?,
        first: Int?,
        after: String?,
        fetchOptions: FetchOptions?,
    ): Page<SearchResult> {
        // Reads the search connection fragment once; the page below is built from it.
        val connection = query(
            queryProvider.searchContent(
                phrase, findAll, fuzzy, sortPages?.map { it.toInput() }, sortResults?.map { it.toInput() }, contentFilter?.toInput(), first, after,
                fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
            ),
        ).catalog.contentSearchConnection.fragments.searchResultConnectionFields
        // The page takes its cursor data from pageInfo and its count from totalCount. The lambda
        // maps the edges, dropping any edge that toCatalogSearchConnectionType turns into null. It
        // gives each issue its state by calling getIssueState with the product id, issue number
        // and flags that the edge supplies.
        return connection.pageInfo.fragments.pageInfoFields.toCatalogPage(connection.totalCount) {
            connection.edges.mapNotNull { edge -> edge.toCatalogSearchConnectionType { productId, issueNumber, flags -> getIssueState(productId, issueNumber, flags) } }
        }
    }

    /**
     * Subscriptions take a filter, a sort and the cursor pair; there are no FetchOptions.
     */
    internal suspend fun getSubscriptions(
        filter: SubscriptionFilter?,
        sort: List<SubscriptionComparator>?,
        first: Int?,
        after: String?,
    ): Page<AppSubscription> = query(queryProvider.fetchSubscriptions(filter?.toInput(), sort?.map { it.toInput() }, first, after))
        .catalog.subscriptionsConnection.fragments.appSubscriptionsConnectionFields.toSubscriptionPage()

    /**
     * Follows the response path SubscriptionsByCodesQuery.Data defines. No paging arguments are
     * passed, so the result is whatever single page the server answers.
     */
    internal suspend fun getSubscriptionsByCodes(subscriptionCodes: List<String>): Page<AppSubscription> =
        query(queryProvider.fetchSubscriptionsByCodes(subscriptionCodes))
            .catalog.subscriptionsConnection.fragments.appSubscriptionsConnectionFields.toSubscriptionPage()

    /**
     * One resolution per segment of [pathSegments] that the server knows.
     */
    suspend fun resolvePath(pathSegments: List<String>): List<PathResolution> =
        query(queryProvider.resolvePath(pathSegments)).toPathResolutions()

    /**
     * The issue contents connection paged to its end: the contents of every page, in order.
     */
    suspend fun syncIssues(filter: ContentFilter?): List<IssueSyncConnectionFields.Content> {
        // Collects contents across all pages, in page order.
        val contents = mutableListOf<IssueSyncConnectionFields.Content>()
        var after: String? = null
        do {
            // filter is converted again on every page; only the cursor changes between requests.
            val connection = query(queryProvider.fetchIssueSync(filter?.toInput(), after))
                .catalog.contentsConnection.fragments.issueSyncConnectionFields
            // Keeps the content of each edge and drops the edge wrapper.
            contents += connection.edges.map { it.content }
            after = connection.pageInfo.fragments.pageInfoFields.endCursor
        } while (connection.pageInfo.fragments.pageInfoFields.hasNextPage)
        // Nothing is stored here; the caller gets the raw fragments. Any failed page throws from
        // query, and the pages already gathered are lost with it.
        return contents
    }
}
