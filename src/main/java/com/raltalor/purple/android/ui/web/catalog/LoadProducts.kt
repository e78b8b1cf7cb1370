package com.raltalor.purple.android.ui.web.catalog

import app.catalog.model.CatalogIssue
import app.catalog.model.GetProductsResult
import app.request.params.GetProductsParams

@JvmName("loadProducts")
internal suspend fun CatalogJavaScriptInterface.loadProducts(
    productId: String,
    params: GetProductsParams
): GetProductsResult {
    val (contents, subscriptions, publicationProducts) = catalogRepository.getProducts(
        productId,
        params.fetchOptions
    )
    // The fourth argument repeats contents narrowed to CatalogIssue; any other element types are
    // dropped from that list only.
    return GetProductsResult(
        contents,
        subscriptions,
        publicationProducts,
        contents.filterIsInstance<CatalogIssue>()
    )
}
