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
    ): Page<CatalogPublication> = TODO("issue 4")

    suspend fun getPublicationProducts(
        filter: PublicationProductFilter?,
        maxUnlockableContents: Int?,
        unlockableContentsFilter: ContentFilter?,
        first: Int?,
        after: String?,
    ): Page<PublicationProduct> = TODO("issue 4")

    suspend fun getRedirects(filter: RedirectFilter?, first: Int?, after: String?): Page<CatalogRedirect> = TODO("issue 4")

    internal suspend fun getProducts(productId: String, fetchOptions: FetchOptions?): CatalogProducts = TODO("issue 4")

    suspend fun getIssueState(productId: String, issueNumber: String, authorizationFlags: Int): CatalogIssueState = TODO("issue 4")

    suspend fun catalogItem(content: ContentsConnectionFields.Content): CatalogItem? = TODO("issue 4")
}
