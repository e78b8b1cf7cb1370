/*
 * Every bridge method follows the same path. It takes the page's callback id and a JSON string,
 * decodes the string into a params class with the shared Gson, falls back to that class's
 * defaults, and passes a block to answer(). answer() runs the block on the IO dispatcher inside
 * the given scope and writes the result or error back through evaluateJavascript. getProducts
 * alone checks its input before answering, and getCatalogMetadata ignores its params.
 */
package com.raltalor.purple.android.ui.web.catalog

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.request.params.GetAppSettingsParams
import app.request.params.GetCatalogMetadataResult
import app.request.params.GetCollectionsParams
import app.request.params.GetContentsParams
import app.request.params.GetIssueStatesParams
import app.request.params.GetMenusParams
import app.request.params.GetProductsParams
import app.request.params.SyncLocalIssuesParams
import com.google.gson.JsonSyntaxException
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.ui.web.JavaScriptJsonHolder
import com.raltalor.purple.android.ui.web.ParseAsError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The JavaScript bridge of the catalog page; its fetch and load functions are extensions of it.
 * The page calls a method with a callback id and JSON params; the answer goes back to the page as
 * `catalogCallback(callbackId, result)`, or `catalogCallback(callbackId, null, error)`.
 */
class CatalogJavaScriptInterface(
    internal val catalogRepository: GraphQLCatalogRepository,
    private val webView: WebView,
    private val scope: CoroutineScope,
    internal val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) {

    /**
     * The dispatchers the bridge runs its work on.
     */
    class CoroutineDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)

    /**
     * This method logs the call with its id and params before answering, unlike the others.
     */
    @JavascriptInterface
    fun getPublications(callbackId: String?, params: String?) {
        JavaScriptJsonHolder.logger.log(PublicationsCallbackMessage(callbackId, params))
        answer(callbackId) { fetchPublications(params) }
    }

    @JavascriptInterface
    fun getPublicationProducts(callbackId: String?, params: String?) = answer(callbackId) { fetchPublicationProducts(params) }

    @JavascriptInterface
    fun getRedirects(callbackId: String?, params: String?) = answer(callbackId) { fetchRedirects(params) }

    @JavascriptInterface
    fun getProducts(callbackId: String?, params: String?) {
        // Here the params are parsed before answer() is reached, on the thread that called the
        // bridge rather than in the launched block.
        val productsParams = parse(params, GetProductsParams::class.java) ?: GetProductsParams()
        val productId = productsParams.productId
        // A null, empty or blank productId never reaches the repository, yet the page still gets
        // its callback with the error message through answer(); for example, params {"productId":"
        // "} end as catalogCallback(id, null, message).
        if (productId.isNullOrBlank()) {
            JavaScriptJsonHolder.logger.log(InvalidProductIdMessage)
            return answer(callbackId) { throw IllegalArgumentException(InvalidProductIdMessage()) }
        }
        answer(callbackId) { loadProducts(productId, productsParams) }
    }

    @JavascriptInterface
    fun getMenus(callbackId: String?, params: String?) = answer(callbackId) {
        // Destructuring goes by component position, so the names on the left must follow the order
        // of GetMenusParams's properties; the same holds for the other destructured params below.
        val (menuFilter, first, after, includeItems) = parse(params, GetMenusParams::class.java) ?: GetMenusParams()
        catalogRepository.getMenus(menuFilter, first, after, includeItems)
    }

    @JavascriptInterface
    fun getCollections(callbackId: String?, params: String?) = answer(callbackId) {
        val (filter, sort, first, after, includeElements, elementsParams) = parse(params, GetCollectionsParams::class.java) ?: GetCollectionsParams()
        catalogRepository.getCollections(
            filter, sort, first, after, includeElements, elementsParams?.first, elementsParams?.after, elementsParams?.fetchOptions,
        )
    }

    @JavascriptInterface
    fun getContents(callbackId: String?, params: String?) = answer(callbackId) {
        val (filter, sort, first, after, fetchOptions) = parse(params, GetContentsParams::class.java) ?: GetContentsParams()
        catalogRepository.getContents(filter, sort, first, after, fetchOptions)
    }

    @JavascriptInterface
    fun getAppSettings(callbackId: String?, params: String?) = answer(callbackId) {
        val (filter, first, after) = parse(params, GetAppSettingsParams::class.java) ?: GetAppSettingsParams()
        catalogRepository.getAppSettings(filter, first, after)
    }

    @JavascriptInterface
    fun getIssueStates(callbackId: String?, params: String?) = answer(callbackId) {
        // A missing issues list becomes empty, giving the page an empty JSON array; otherwise the
        // repository is asked once per issue, one call after another, and the results keep the
        // request's order.
        val issues = (parse(params, GetIssueStatesParams::class.java) ?: GetIssueStatesParams()).issues.orEmpty()
        issues.map { catalogRepository.getIssueState(it.publicationId, it.issueId, it.version) }
    }

    @JavascriptInterface
    fun getCatalogMetadata(callbackId: String?, params: String?) = answer(callbackId) {
        GetCatalogMetadataResult(catalogRepository.getActivePurchaseTypes())
    }

    @JavascriptInterface
    fun syncLocalIssues(callbackId: String?, params: String?) = answer(callbackId) {
        // A missing issueIds list syncs an empty list instead of failing.
        val issueIds = (parse(params, SyncLocalIssuesParams::class.java) ?: SyncLocalIssuesParams()).issueIds.orEmpty()
        catalogRepository.syncLocalIssues(issueIds)
    }

    /**
     * Gson returns null for null or empty input, and a JsonSyntaxException is logged and also
     * mapped to null, so in both cases callers use their default params; other Gson exceptions
     * propagate to the caller.
     */
    private fun <T> parse(params: String?, type: Class<T>): T? = try {
        JavaScriptJsonHolder.gson.fromJson(params, type)
    } catch (e: JsonSyntaxException) {
        JavaScriptJsonHolder.logger.log(ParseAsError(params, e))
        null
    }

    /** Runs [block] on the IO dispatcher and hands its result, or its error, to the page. */
    private fun answer(callbackId: String?, block: suspend () -> Any) {
        // The coroutine starts on the scope's dispatcher and only the block moves to IO, so
        // evaluateJavascript runs back on the scope's thread, which for the activity's lifecycle
        // scope is the main thread that WebView needs.
        scope.launch {
            val gson = JavaScriptJsonHolder.gson
            // On success the result becomes JSON, e.g. a list of two ids gives ["a","b"]; any
            // exception becomes the two arguments null and the JSON-encoded message, so the page
            // sees catalogCallback(id, null, "message"), or null for a missing message.
            val arguments = try {
                gson.toJson(withContext(coroutineDispatchers.io) { block() })
            } catch (e: Exception) {
                "null, ${gson.toJson(e.message)}"
            }
            // The callback id is JSON-encoded too, so it arrives as a quoted string literal, or as
            // null when the page passed none.
            webView.evaluateJavascript("catalogCallback(${gson.toJson(callbackId)}, $arguments)", null)
        }
    }

    companion object {
        /**
         * This is the name of the global object on which the page calls the bridge methods.
         */
        const val NAME = "PurpleCatalog"
    }
}
