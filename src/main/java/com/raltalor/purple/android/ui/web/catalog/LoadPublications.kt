/*
 * Flattens the nested contents parameters into five nullable arguments through safe calls before
 * querying catalogRepository.getPublications. When contentsParams is null, all five contents
 * arguments are null, while includeContents is still passed as given.
 */
package com.raltalor.purple.android.ui.web.catalog

import app.catalog.model.CatalogPublication
import app.catalog.model.Page
import app.catalog.model.PublicationComparator
import app.catalog.model.PublicationFilter
import app.request.params.GetContentsParams

@JvmName("loadPublications")
internal suspend fun CatalogJavaScriptInterface.loadPublications(
    publicationFilter: PublicationFilter?,
    sort: List<PublicationComparator>?,
    first: Int?,
    after: String?,
    includeContents: Boolean,
    contentsParams: GetContentsParams?
): Page<CatalogPublication> = catalogRepository.getPublications(
    publicationFilter,
    sort,
    first,
    after,
    includeContents,
    contentsParams?.contentFilter,
    contentsParams?.sort,
    contentsParams?.first,
    contentsParams?.after,
    contentsParams?.fetchOptions
)
