/*
 * Turns a JSON argument from the web layer into a paged publication-products fetch. The text is
 * decoded with the shared Gson instance, and a syntax error is logged and replaced by default
 * parameters. The five decoded fields are then passed to loadPublicationProducts on the io
 * dispatcher.
 */
package com.raltalor.purple.android.ui.web.catalog

import app.catalog.model.Page
import app.catalog.model.PublicationProduct
import app.request.params.GetPublicationProductsParams
import com.google.gson.JsonSyntaxException
import com.raltalor.purple.android.ui.web.JavaScriptJsonHolder
import com.raltalor.purple.android.ui.web.ParseAsError
import kotlinx.coroutines.withContext

/**
 * Parses [params] as JSON, falling back to default parameters, and fetches the
 * publication products.
 */
@JvmName("fetchPublicationProducts")
public suspend fun CatalogJavaScriptInterface.fetchPublicationProducts(
    params: String?
): Page<PublicationProduct> {
    // Destructuring binds by position through component1 to component5, so reordering the
    // parameter class's components would silently swap these arguments.
    val (
        publicationProductFilter,
        maxUnlockableContents,
        unlockableContentsFilter,
        first,
        after
    ) = try {
        // Only JsonSyntaxException is caught; a null result from Gson also falls through to the
        // defaults below, without logging.
        JavaScriptJsonHolder.gson.fromJson(
            params,
            GetPublicationProductsParams::class.java
        )
    } catch (e: JsonSyntaxException) {
        JavaScriptJsonHolder.logger.log(ParseAsError(params, e))
        null
    } ?: GetPublicationProductsParams()
    // The repository call is moved to the io dispatcher, so the caller's thread is not blocked
    // while the page loads.
    return withContext(coroutineDispatchers.io) {
        loadPublicationProducts(
            publicationProductFilter,
            maxUnlockableContents,
            unlockableContentsFilter,
            first,
            after
        )
    }
}
