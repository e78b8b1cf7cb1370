/*
 * Forwards the five arguments unchanged, nulls included, to
 * catalogRepository.getPublicationProducts and returns its page. fetchPublicationProducts calls it
 * inside the io dispatcher.
 */
package com.raltalor.purple.android.ui.web.catalog

import app.catalog.model.ContentFilter
import app.catalog.model.Page
import app.catalog.model.PublicationProduct
import app.catalog.model.PublicationProductFilter

@JvmName("loadPublicationProducts")
internal suspend fun CatalogJavaScriptInterface.loadPublicationProducts(
    publicationProductFilter: PublicationProductFilter?,
    maxUnlockableContents: Int?,
    unlockableContentsFilter: ContentFilter?,
    first: Int?,
    after: String?,
): Page<PublicationProduct> = catalogRepository.getPublicationProducts(
    publicationProductFilter,
    maxUnlockableContents,
    unlockableContentsFilter,
    first,
    after
)
