/*
 * Builds a GraphQLCatalogRepository backed by two Apollo clients that share one server URL and one
 * OkHttpClient. createRepository calls buildApolloClient twice, once with a normalized cache
 * factory and once with null, so only the first client keeps normalized results. Unless the caller
 * passes its own factory, the cache is the SQL-backed store that createCacheFactory creates in the
 * app's files directory.
 */
package app.catalog.model

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.network.okHttpClient
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.kiosk.IssueContentManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import dagger.Lazy

object CatalogRepositoryFactory {
    private fun buildApolloClient(
        serverUrl: String,
        okHttpClient: OkHttpClient,
        normalizedCacheFactory: NormalizedCacheFactory?
    ) = ApolloClient
        .Builder()
        .apply {
            serverUrl(serverUrl)
            okHttpClient(okHttpClient)
            // A null factory skips normalizedCache entirely, so the client built here has no
            // normalized cache.
            normalizedCacheFactory?.let { normalizedCache(it) }
        }.build()

    /**
     * The cache database is named catalogcache.db and is placed under context.filesDir.path.
     */
    private fun createCacheFactory(context: Context) = SqlNormalizedCacheFactory("catalogcache.db", context.filesDir.path)

    internal fun createRepository(
        context: Context,
        serverUrl: HttpUrl,
        queryProvider: CatalogApi,
        catalogDatabase: CatalogDatabase,
        entitlementManager: Lazy<EntitlementManager>,
        appCoroutineScope: CoroutineScope,
        issueContentManager: Lazy<IssueContentManager>,
        okHttpClient: OkHttpClient,
        normalizedCacheFactory: NormalizedCacheFactory = createCacheFactory(context)
    ): GraphQLCatalogRepository {
        val apolloClient = buildApolloClient(
            serverUrl = serverUrl.toString(),
            okHttpClient = okHttpClient,
            normalizedCacheFactory = normalizedCacheFactory
        )
        // Second client without a normalized cache
        val apolloCacheClient = buildApolloClient(
            serverUrl = serverUrl.toString(),
            okHttpClient = okHttpClient,
            normalizedCacheFactory = null
        )
        // These arguments are positional: the cached client goes first and the uncached one
        // second. issueContentManager also comes before appCoroutineScope here, which is the
        // reverse of this method's parameter list.
        return GraphQLCatalogRepository(
            apolloClient,
            apolloCacheClient,
            queryProvider,
            catalogDatabase,
            entitlementManager,
            issueContentManager,
            appCoroutineScope
        )
    }
}
