/*
 * Decodes a JSON argument into GetPublicationsParams, falling back to defaults when the JSON is
 * malformed. The six fields are then handed to loadPublications on the io dispatcher.
 */
package com.raltalor.purple.android.ui.web.catalog

import app.catalog.model.CatalogPublication
import app.catalog.model.Page
import app.request.params.GetPublicationsParams
import com.google.gson.JsonSyntaxException
import com.raltalor.purple.android.ui.web.JavaScriptJsonHolder
import com.raltalor.purple.android.ui.web.ParseAsError
import kotlinx.coroutines.withContext

/**
 * Parses [params] as JSON, falling back to default parameters, and fetches the
 * publications.
 */
@JvmName("fetchPublications")
public suspend fun CatalogJavaScriptInterface.fetchPublications(
    params: String?
): Page<CatalogPublication> {
    // The six names are bound by component position, not by property name, so they must follow the
    // parameter class's component order.
    val (
        publicationFilter,
        sort,
        first,
        after,
        includeContents,
        contentsParams
    ) = try {
        JavaScriptJsonHolder.gson.fromJson(params, GetPublicationsParams::class.java)
    } catch (e: JsonSyntaxException) {
        JavaScriptJsonHolder.logger.log(ParseAsError(params, e))
        null
    } ?: GetPublicationsParams()
    // The loading runs on the io dispatcher, and its page is returned to the suspended caller.
    return withContext(coroutineDispatchers.io) {
        loadPublications(
            publicationFilter,
            sort,
            first,
            after,
            includeContents,
            contentsParams
        )
    }
}
