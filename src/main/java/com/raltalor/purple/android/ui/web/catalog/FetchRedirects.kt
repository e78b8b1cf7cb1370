/*
 * Decodes a JSON argument into RedirectsParams, falling back to defaults when the JSON is
 * malformed. The parsed object is passed whole to loadRedirects on the io dispatcher.
 */
package com.raltalor.purple.android.ui.web.catalog

import app.catalog.model.CatalogRedirect
import app.catalog.model.Page
import app.request.params.RedirectsParams
import com.google.gson.JsonSyntaxException
import com.raltalor.purple.android.ui.web.JavaScriptJsonHolder
import com.raltalor.purple.android.ui.web.ParseAsError
import kotlinx.coroutines.withContext

/**
 * Parses [params] as JSON, falling back to default parameters, and fetches the
 * redirects.
 */
@JvmName("fetchRedirects")
public suspend fun CatalogJavaScriptInterface.fetchRedirects(
    params: String?
): Page<CatalogRedirect> {
    // Unlike the other fetch functions, the parsed object is kept whole rather than destructured,
    // and loadRedirects picks out its fields.
    val redirectsParams = try {
        JavaScriptJsonHolder.gson.fromJson(params, RedirectsParams::class.java)
    } catch (e: JsonSyntaxException) {
        JavaScriptJsonHolder.logger.log(ParseAsError(params, e))
        null
    } ?: RedirectsParams()
    // The repository access is shifted to the io dispatcher.
    return withContext(coroutineDispatchers.io) {
        loadRedirects(redirectsParams)
    }
}
