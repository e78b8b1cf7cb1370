package com.raltalor.purple.android.catalog.graphql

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

    private suspend fun <D : Query.Data> query(query: Query<D>): D =
        apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).execute().dataAssertNoErrors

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
        queryProvider.queryIssues(
            filter?.toInput(), sort?.map { it.toInput() }, first, after, includeContents,
            contentFilter?.toInput(), contentSort?.map { it.toInput() }, contentFirst, contentAfter,
            fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
        ),
    ).catalog.publicationsConnection.fragments.publicationsConnectionFields.toPublicationsPage(PublicationToCatalogPublication(this))

    suspend fun getPublicationProducts(
        filter: PublicationProductFilter?,
        maxUnlockableContents: Int?,
        unlockableContentsFilter: ContentFilter?,
        first: Int?,
        after: String?,
    ): Page<PublicationProduct> = query(
        queryProvider.queryUnlockableContents(filter?.toInput(), maxUnlockableContents, unlockableContentsFilter?.toInput(), first, after),
    ).catalog.publicationProductsConnection.fragments.publicationProductsConnectionFields.toPublicationProductsPage()

    suspend fun getRedirects(filter: RedirectFilter?, first: Int?, after: String?): Page<CatalogRedirect> =
        query(queryProvider.queryEntitlements(filter?.toInput(), first, after))
            .catalog.redirectsConnection.fragments.redirectConnectionFields.toRedirectsPage()

    internal suspend fun getProducts(productId: String, fetchOptions: FetchOptions?): CatalogProducts {
        val catalog = query(
            queryProvider.fetchProduct(
                productId, fetchOptions?.includeBundledContent, fetchOptions?.includeResources, fetchOptions?.includeBlocks, fetchOptions?.includeHtml,
            ),
        ).catalog
        return CatalogProducts(
            catalog.contents.fragments.contentsConnectionFields.toContentsPage { catalogItem(it) }.nodes,
            catalog.subscriptions.fragments.appSubscriptionsConnectionFields.toSubscriptionPage().nodes,
            catalog.publicationProducts.fragments.publicationProductsConnectionFields.toPublicationProductsPage().nodes,
        )
    }

    /**
     * The state of an issue as the app holds it.
     */
    suspend fun getIssueState(productId: String, issueNumber: String, authorizationFlags: Int): CatalogIssueState =
        issueContentManager.get().getIssueStatus(productId, issueNumber).toCatalogIssueState(issueNumber)

    suspend fun catalogItem(content: ContentsConnectionFields.Content): CatalogItem? =
        content.fragments.contentFields.toCatalogContent(GetContentsIssueState(this))
}
