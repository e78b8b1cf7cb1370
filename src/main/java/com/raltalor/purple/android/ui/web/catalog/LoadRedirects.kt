/*
 * Passes only filter, first and after from params, by name, to catalogRepository.getRedirects.
 */
package com.raltalor.purple.android.ui.web.catalog

import app.catalog.model.CatalogRedirect
import app.catalog.model.Page
import app.request.params.RedirectsParams

@JvmName("loadRedirects")
internal suspend fun CatalogJavaScriptInterface.loadRedirects(params: RedirectsParams): Page<CatalogRedirect> = catalogRepository.getRedirects(
    filter = params.filter,
    first = params.first,
    after = params.after
)
