package com.raltalor.purple.android.ui.web.catalog

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The JavaScript bridge of the catalog page; its fetch and load functions are extensions of it.
 */
class CatalogJavaScriptInterface(
    internal val catalogRepository: GraphQLCatalogRepository,
    internal val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) {

    /**
     * The dispatchers the bridge runs its work on.
     */
    class CoroutineDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)
}
