/*
 * Turns GraphQL query results into the app's catalog models, local database entities and
 * authentication config, and turns catalog filter and sort models into GraphQL input objects.
 * Connection results become pages through toCatalogPage, whose block maps the edges while the page
 * info supplies next-page flag, cursor and total count. Content union results are resolved by
 * trying each variant in a fixed order and taking the first non-null one. Unmatched results become
 * null and are dropped by the calling page builder. Issue conversions call a caller-supplied
 * issueStateLoader, once for the issue and once more for its preview id, to merge local download
 * and install state. Enum conversions match constants by name, and many fall back to a fixed
 * default.
 */
@file:JvmName("ConvertersKt")

package com.raltalor.purple.android.catalog.graphql

import com.raltalor.purple.android.catalog.AuthenticationQuery
import com.raltalor.purple.android.catalog.LookupPathSegmentsQuery
import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueContentType
import com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationTocStyle
import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.raltalor.purple.android.catalog.db.catalog.PublicationType
import com.raltalor.purple.android.config.AuthenticationConfig
import com.raltalor.purple.android.config.OAuthClientAuthentication
import com.raltalor.purple.android.config.OAuthConfig
import com.raltalor.purple.android.config.OAuthEndpoints
import com.raltalor.purple.android.config.OAuthLogout
import com.raltalor.purple.android.content.IssueDownloadFailedCause
import com.raltalor.purple.android.content.IssueDownloadState
import com.raltalor.purple.android.content.IssueInstallState
import com.raltalor.purple.android.kiosk.purple.model.IssueType
import entity.IssueEntity
import entity.IssueResourceEntity
import entity.PreviewIssueEntity
import entity.PublicationEntity
import app.content.graphql.AppSettingsFields as AppSettingsConnectionFields
import app.content.graphql.AppSubscriptionMetadataFields as AppSubscriptionFields
import app.content.graphql.AppSubscriptionsConnection as AppSubscriptionsConnectionFields
import app.content.graphql.AuthorsFields as AuthorFields
import app.content.graphql.BundleMetadataFields
import app.content.graphql.BundleSearchResultFields
import app.content.graphql.CollectionsConnectionFields
import app.content.graphql.ContentFields
import app.content.graphql.ContentMetadataFields
import app.content.graphql.ContentData as ContentPurchaseDataFields
import app.content.graphql.ContentsConnectionFields
import app.content.graphql.ElementsConnectionFields
import app.content.graphql.EntitlementFields
import app.content.graphql.LocalIssueDetailsConnectionFields as IssueDetailsFields
import app.content.graphql.ContentDetailFields as IssueMetadataFields
import app.content.graphql.IssueResourceFields
import app.content.graphql.MenuItemsFields as MenuItemFields
import app.content.graphql.MenuFields as MenusConnectionFields
import app.content.graphql.OAuthConfigFields
import app.content.graphql.PageInfoFields
import app.content.graphql.PostBlocksFields
import app.content.graphql.PostMetadataFields
import app.content.graphql.ContentNode as PostSearchResultFields
import app.content.graphql.PostData as ProductPublicationsFields
import app.content.graphql.PropertyFields
import app.content.graphql.PublicationProductMetadataFields
import app.content.graphql.PublicationProductsConnectionFields
import app.content.graphql.PublicationFields as PublicationsConnectionFields
import app.content.graphql.RedirectFields
import app.content.graphql.RedirectConnectionFields as RedirectsConnectionFields
import app.content.graphql.PathSegmentFields
import app.content.graphql.ResourceFields
import app.content.graphql.SearchResultConnection as SearchResultsConnectionFields
import app.content.graphql.TaxonomyFields as TaxonomiesConnectionFields
import app.content.graphql.ItemFields as TaxonomyReferenceFields
import app.content.graphql.ThumbnailFields
import app.catalog.input.AccessFilter as AccessFilterInput
import app.catalog.input.AppSettingFilter as AppSettingFilterInput
import app.catalog.input.AuthorsFilter as AuthorsFilterInput
import app.catalog.input.BooleanFilter as BooleanFilterInput
import app.catalog.input.CollectionComparator as CollectionComparatorInput
import app.catalog.input.CollectionFilter as CollectionFilterInput
import app.catalog.input.ContentSort as ContentComparatorInput
import app.catalog.input.ContentFilter as ContentFilterInput
import app.catalog.input.ContentListContentFilter as ContentListContentFilterInput
import app.catalog.input.ContentListFilter as ContentListFilterInput
import app.catalog.input.ContentSearchResultComparator as ContentSearchResultComparatorInput
import app.catalog.input.ContentTypeFilter as ContentTypeFilterInput
import app.catalog.input.DateComparator as DateComparatorInput
import app.catalog.input.DateFilter as DateFilterInput
import app.catalog.input.IntComparator as IntComparatorInput
import app.catalog.input.IntFilter as IntFilterInput
import app.catalog.input.IssuePageComparator as IssuePageComparatorInput
import app.catalog.input.MapFilter as MapFilterInput
import app.catalog.input.MenuFilter as MenuFilterInput
import app.catalog.input.PropertyComparator as PropertyComparatorInput
import app.catalog.input.PublicationComparator as PublicationComparatorInput
import app.catalog.input.PublicationFilter as PublicationFilterInput
import app.catalog.input.PublicationProductFilter as PublicationProductFilterInput
import app.catalog.input.PublicationProductTypeFilter as PublicationProductTypeFilterInput
import app.catalog.input.PublicationTypeFilter as PublicationTypeFilterInput
import app.catalog.input.RedirectFilter as RedirectFilterInput
import app.catalog.input.RedirectTypeFilter as RedirectTypeFilterInput
import app.catalog.input.RelevanceComparator as RelevanceComparatorInput
import app.catalog.input.StringComparator as StringComparatorInput
import app.catalog.input.StringFilter as StringFilterInput
import app.catalog.input.SubscriptionComparator as SubscriptionComparatorInput
import app.catalog.input.SubscriptionFilter as SubscriptionFilterInput
import app.catalog.input.TaxonomyComparator as TaxonomyComparatorInput
import app.catalog.input.TaxonomyFilter as TaxonomyFilterInput
import app.catalog.input.TaxonomyListContentFilter as TaxonomyListContentFilterInput
import app.catalog.input.TaxonomyListFilter as TaxonomyListFilterInput
import app.catalog.model.AccessFilter
import app.catalog.model.AppSettingFilter
import app.catalog.model.AppSubscription
import app.catalog.model.AppSubscriptionAdditionalBackIssueUnlocks
import app.catalog.model.AuthorsFilter
import app.catalog.model.BooleanFilter
import app.catalog.model.BundleSearchResult
import app.catalog.model.BundledContent as BundledPost
import app.catalog.model.CatalogAppSetting
import app.catalog.model.CatalogAuthor
import app.catalog.model.CatalogBundle
import app.catalog.model.CatalogCollection
import app.catalog.model.CatalogCollectionMatch as CatalogCollectionPathSegment
import app.catalog.model.CatalogItem as CatalogContent
import app.catalog.model.CatalogContentMatch as CatalogContentPathSegment
import app.catalog.model.CatalogIssue
import app.catalog.model.CatalogIssueState
import app.catalog.model.CatalogMenu
import app.catalog.model.CatalogMenuItem
import app.catalog.model.CatalogPost
import app.catalog.model.CatalogPostBlock
import app.catalog.model.CatalogPublication
import app.catalog.model.CatalogRedirect
import app.catalog.model.CatalogRedirectMatch as CatalogRedirectPathSegment
import app.catalog.model.CatalogResource
import app.catalog.model.CatalogTaxonomy
import app.catalog.model.CatalogTaxonomyMatch as CatalogTaxonomyPathSegment
import app.catalog.model.CatalogThumbnail
import app.catalog.model.CollectionComparator
import app.catalog.model.CatalogElement as CollectionElement
import app.catalog.model.CollectionFilter
import app.catalog.model.ContentComparator
import app.catalog.model.ContentElement
import app.catalog.model.ContentFilter
import app.catalog.model.ContentListContentFilter
import app.catalog.model.ContentListFilter
import app.catalog.model.SearchResult as ContentSearchResult
import app.catalog.model.ContentSearchResultComparator
import app.catalog.model.ContentTypeFilter
import app.catalog.model.ContentsCompletionProduct
import app.catalog.model.ReceiptInfo
import app.catalog.model.ContentPublicationDate as DateComparator
import app.catalog.model.DateFilter
import app.catalog.model.CatalogIssue as DefaultCatalogIssue
import app.catalog.model.CatalogPreviewIssue as DefaultCatalogPreviewIssue
import app.catalog.model.HistoricReceiptInfo
import app.catalog.model.EntitlementResult as Entitlement
import app.catalog.model.EligibilityInfo
import app.catalog.model.IntComparator
import app.catalog.model.IntFilter
import app.catalog.model.IssuePageComparator
import app.catalog.model.IssueSearchResult
import app.catalog.model.MapFilter
import app.catalog.model.MenuFilter
import app.catalog.model.Page
import app.catalog.model.PageHit
import app.catalog.model.PathResolution
import app.catalog.model.PostSummary as PostSearchResult
import app.catalog.model.Property as PropertyComparator
import app.catalog.model.PublicationComparator
import app.catalog.model.PublicationFilter
import app.catalog.model.PublicationProduct
import app.catalog.model.PublicationProductFilter
import app.catalog.model.PublicationProductPublication as PublicationProductIssues
import app.catalog.model.PublicationProductTypeFilter
import app.catalog.model.PublicationSubscription
import app.catalog.model.PublicationTypeFilter
import app.catalog.model.PurchaseData
import app.catalog.model.RedirectFilter
import app.catalog.model.RedirectTypeFilter
import app.catalog.model.RelevanceComparator
import app.catalog.model.RepeatablePurchaseProduct as RepeatableContentPurchaseProduct
import app.catalog.model.StringComparator
import app.catalog.model.StringFilter
import app.catalog.model.SubscriptionComparator
import app.catalog.model.SubscriptionFilter
import app.catalog.model.TaxonomyComparator
import app.catalog.model.TaxonomyFilter
import app.catalog.model.TaxonomyListContentFilter
import app.catalog.model.TaxonomyListFilter
import app.catalog.model.TaxonomySummary as TaxonomyReference
import app.catalog.model.UnlockableContent as UnlockableIssue
import app.catalog.model.toDate
import app.catalog.model.toOptional
import state.IssueStatus

/**
 * Keeps only the author's name and email; both the post builder and the bundle builder use this.
 */
private fun AuthorFields.toCatalogAuthor(): CatalogAuthor = CatalogAuthor(name, email)

/**
 * Tries the None variant first, then Credentials. A null fragment, or one with neither variant,
 * yields Default rather than None, so a missing selection and an explicit None stay
 * distinguishable.
 */
private fun OAuthConfigFields.ClientAuthentication?.toClientAuthentication(): OAuthClientAuthentication =
    this?.onNone?.toClientAuthentication()
        ?: this?.onCredentials?.toClientAuthentication()
        ?: OAuthClientAuthentication.Default

/**
 * Same shape as ContentListFilter.toInput: negation flag, a nested content filter converted by the
 * private TaxonomyListContentFilter.toInput near the end of this file, and a size constraint
 * converted by IntFilter.toInput.
 */
private fun TaxonomyListFilter.toInput(): TaxonomyListFilterInput =
    TaxonomyListFilterInput(
        negated = negated.toOptional(),
        content = content?.toInput().toOptional(),
        size = size?.toInput().toOptional()
    )

/**
 * A bundle search result carries all three fragments on the bundle itself, so all are read here.
 * The ContentFields.AsBundle variant instead gets the shared metadata and purchase fragments from
 * its caller.
 */
private fun BundleSearchResultFields.Bundle.toCatalogBundle(): CatalogBundle =
    createCatalogBundle(
        fragments.contentMetadataFields,
        fragments.contentPurchaseDataFields,
        fragments.bundleMetadataFields
    )

/**
 * Passes trial, introductory pricing and discount offer data through unchanged.
 */
fun AppSubscriptionFields.TrialPricing.toEligibilityInfo(): EligibilityInfo = EligibilityInfo(trial, introductoryPricing, discountOffers)

/**
 * Copies id, identifier, name, parent identifier and taxonomy type from the taxonomy match
 * fragment. Unlike content and redirect matches, this never returns null, so every taxonomy match
 * survives toPathResolution.
 */
fun PathSegmentFields.AsTaxonomyMatch.toPathSegment(): CatalogTaxonomyPathSegment =
    CatalogTaxonomyPathSegment(
        id = fragments.taxonomyMatchFields.id,
        identifier = fragments.taxonomyMatchFields.identifier,
        name = fragments.taxonomyMatchFields.name,
        parentIdentifier = fragments.taxonomyMatchFields.parentIdentifier,
        taxonomyType = fragments.taxonomyMatchFields.taxonomyType
    )

/**
 * The metadata and purchase fragments are selected on the content union's parent, so
 * toCatalogContent passes them in; only the bundle-specific fragment is read from the variant.
 */
private fun ContentFields.AsBundle.toCatalogBundle(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields
): CatalogBundle = createCatalogBundle(contentMetadataFields, contentPurchaseDataFields, fragments.bundleMetadataFields)

/**
 * Only the sort direction is carried over.
 */
fun IntComparator.toInput(): IntComparatorInput = IntComparatorInput(direction.toType())

/**
 * The transform is suspending, so it can load each taxonomy's nested contents. Every edge yields
 * one taxonomy in server order; none is filtered out.
 */
suspend fun TaxonomiesConnectionFields.toTaxonomyPage(
    transform: suspend (TaxonomiesConnectionFields.Taxonomy) -> CatalogTaxonomy
): Page<CatalogTaxonomy> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        // toCatalogPage runs this block once, and the transform is awaited for each edge in turn
        // rather than concurrently.
        edges.map { transform(it.taxonomy) }
    }

/**
 * The issue state loader is passed down to the elements page so that issues inside the collection
 * get local download and install state. If the elements connection was not selected, the
 * collection's element page is null rather than an empty page.
 */
suspend fun CollectionsConnectionFields.Collection.toCatalogCollection(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CatalogCollection =
    CatalogCollection(
        fragments.collectionsMetadataFields.id,
        fragments.collectionsMetadataFields.name,
        fragments.collectionsMetadataFields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        elementsConnection?.fragments?.elementsConnectionFields?.toElementsPage(issueStateLoader)
    )

/**
 * The comparison value is passed as is. Only the negation flag and the optional operation go
 * through toOptional.
 */
fun IntFilter.toInput(): IntFilterInput =
    IntFilterInput(negated.toOptional(), operation?.toType().toOptional(), value)

/**
 * Keyed by thumbnail kind. When callers build a map with associate, a later thumbnail with the
 * same kind replaces an earlier one.
 */
fun ThumbnailFields.toThumbnailUrlPair(): Pair<String, String> = kind to url

/**
 * Tries the issue variant, then post, then bundle. If the content matches none of them, the result
 * is null, and page builders using mapNotNull drop that entry. Only the issue branch suspends,
 * because only issues call the state loader.
 */
suspend fun ContentFields.toCatalogContent(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CatalogContent? {
    // Both shared fragments are read once here, because every variant needs them.
    val contentMetadataFields = fragments.contentMetadataFields
    val contentPurchaseDataFields = fragments.contentPurchaseDataFields
    return asIssue?.toCatalogIssue(contentMetadataFields, contentPurchaseDataFields, issueStateLoader)
        ?: asPost?.toCatalogPost(contentMetadataFields, contentPurchaseDataFields)
        ?: asBundle?.toCatalogBundle(contentMetadataFields, contentPurchaseDataFields)
}

/**
 * Converts by constant name, so the model enum and the generated IntOperation must keep matching
 * names.
 */
private fun IntOperation.toType(): com.raltalor.purple.android.catalog.type.IntOperation =
    com.raltalor.purple.android.catalog.type.IntOperation.safeValueOf(name)

/**
 * Like toThumbnailUrlPair but keeps the whole thumbnail, including its property map. Builders call
 * both on the same list to fill a URL map and an extended map with the same keys.
 */
fun ThumbnailFields.toCatalogThumbnailPair(): Pair<String, CatalogThumbnail> =
    kind to CatalogThumbnail(
        kind,
        url,
        properties.associate { it.fragments.propertyFields.toPropertyPair() }
    )

/**
 * Builds an issue with local state attached. The loader is called for the issue's own id and, when
 * a preview exists, again for the preview id, both with the same publication id and version.
 */
suspend fun ContentFields.AsIssue.toCatalogIssue(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields,
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CatalogIssue {
    val issueMetadataFields = fragments.issueMetadataFields
    val publicationId = contentMetadataFields.publication.id
    val issueId = contentMetadataFields.id
    val version = contentMetadataFields.version
    // Example: issue "abc", version 3, in publication "p", with a previewContentLength of 1000
    // leads to loader("p", "abc", 3) followed by loader("p", "preview_abc", 3). Without a preview
    // length, only the first call happens.
    val state = issueStateLoader(publicationId, issueId, version)
    // A preview issue only exists when the issue has a preview content length
    val previewIssue = issueMetadataFields.previewContentLength?.let { previewContentLength ->
        createPreviewIssue(
            issueStateLoader(publicationId, issueId.toPreviewIssueId(), version),
            previewContentLength,
            contentMetadataFields,
            issueMetadataFields
        )
    }
    return createCatalogIssue(state, previewIssue, contentMetadataFields, contentPurchaseDataFields, issueMetadataFields)
}

/**
 * Reverses toPreviewIssueId: "preview_abc" becomes "abc". An id without the prefix is returned
 * unchanged.
 */
fun String.removePreviewPrefix(): String = removePrefix("preview_")

/**
 * The publication date becomes epoch milliseconds. The document selects no version and no external
 * id, so the version is 0 and the external id null; index is the content's place in its connection.
 */
fun ProductPublicationsFields.UnlockableContent.toUnlockableIssue(index: Int): UnlockableIssue =
    UnlockableIssue(
        id,
        0,
        index,
        publicationId,
        publicationDate.toDate().time,
        null
    )

/**
 * Maps the locally tracked issue status to the catalog's state. The id comes from the caller
 * rather than from the status, so the same mapping serves both issues and their preview ids.
 */
fun IssueStatus.toCatalogIssueState(issueId: String): CatalogIssueState {
    // An issue counts as downloading while queued as well as while actively downloading.
    val isDownloading = listOf(IssueDownloadState.QUEUED, IssueDownloadState.DOWNLOADING).contains(downloadState)
    // Indexing, failed indexing, incomplete and partial installs all collapse into INCOMPLETE, and
    // a temporarily unavailable issue is reported as not installed. Because this when is an
    // expression over the enum, adding an IssueInstallState constant will not compile until it is
    // mapped here.
    val catalogInstallState = when (installState) {
        IssueInstallState.NOT_INSTALLED -> CatalogIssueInstallState.NOT_INSTALLED
        IssueInstallState.INDEXING_QUEUED,
        IssueInstallState.INDEXING,
        IssueInstallState.INDEXING_FAILED,
        IssueInstallState.INCOMPLETE,
        IssueInstallState.PARTIALLY_INSTALLED -> CatalogIssueInstallState.INCOMPLETE
        IssueInstallState.COMPLETELY_INSTALLED -> CatalogIssueInstallState.COMPLETE
        IssueInstallState.TEMPORARILY_UNAVAILABLE -> CatalogIssueInstallState.NOT_INSTALLED
    }
    // A completely installed issue always reports 100, whatever the stored progress says. For
    // example, stored progress 87 with COMPLETELY_INSTALLED gives 100, while 87 with
    // PARTIALLY_INSTALLED stays 87.
    val progressPercent = if (installState == IssueInstallState.COMPLETELY_INSTALLED) 100 else progress
    // Failed indexing reports the failure cause even when the download itself did not fail
    val error = when (installState) {
        IssueInstallState.INDEXING_FAILED -> failedCause.toCatalogIssueStateError()
        else -> when (downloadState) {
            // Outside failed indexing, only a FAILED download produces an error. Queued, running
            // or finished downloads report no error.
            IssueDownloadState.FAILED -> failedCause.toCatalogIssueStateError()
            else -> null
        }
    }
    // Arguments are positional: id, install state, update flag, downloading flag, progress, then
    // error.
    return CatalogIssueState(issueId, catalogInstallState, isUpdateAvailable, isDownloading, progressPercent, error)
}

fun IssuePageComparator.toInput(): IssuePageComparatorInput =
    IssuePageComparatorInput(
        relevance = relevance?.toInput().toOptional(),
        index = index?.toInput().toOptional()
    )

/**
 * A null cause and an explicit UNKNOWN cause both become UNKNOWN; every other cause maps to the
 * error with the same meaning.
 */
fun IssueDownloadFailedCause?.toCatalogIssueStateError(): CatalogIssueStateError =
    when (this) {
        IssueDownloadFailedCause.NETWORK -> CatalogIssueStateError.NETWORK
        IssueDownloadFailedCause.INSUFFICIENT_SPACE -> CatalogIssueStateError.INSUFFICIENT_SPACE
        IssueDownloadFailedCause.PAYMENT_REQUIRED -> CatalogIssueStateError.PAYMENT_REQUIRED
        IssueDownloadFailedCause.NOT_FOUND -> CatalogIssueStateError.NOT_FOUND
        IssueDownloadFailedCause.UNKNOWN -> CatalogIssueStateError.UNKNOWN
        null -> CatalogIssueStateError.UNKNOWN
    }

/**
 * Repeats the state loading of toCatalogIssue, including the second loader call for the preview
 * id. Here the fragments come from the issue nested in the search result, and the matching pages
 * are converted into page hits.
 */
private suspend fun SearchResultsConnectionFields.AsIssueSearchResult.toIssueSearchResult(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): IssueSearchResult {
    val content = fragments.issueSearchResultFields.issue.fragments
    val contentMetadataFields = content.contentMetadataFields
    val contentPurchaseDataFields = content.contentPurchaseDataFields
    val issueMetadataFields = content.issueMetadataFields
    val publicationId = contentMetadataFields.publication.id
    val issueId = contentMetadataFields.id
    val version = contentMetadataFields.version
    val state = issueStateLoader(publicationId, issueId, version)
    val previewIssue = issueMetadataFields.previewContentLength?.let { previewContentLength ->
        createPreviewIssue(
            issueStateLoader(publicationId, issueId.toPreviewIssueId(), version),
            previewContentLength,
            contentMetadataFields,
            issueMetadataFields
        )
    }
    val issue = createCatalogIssue(state, previewIssue, contentMetadataFields, contentPurchaseDataFields, issueMetadataFields)
    // Every page-hit edge becomes one PageHit in server order, with excerpt, index, number, label,
    // title and element alias copied unchanged.
    val pageHits = fragments.issueSearchResultFields.pagesConnection.edges.map { edge ->
        PageHit(
            edge.pageHit.excerpt,
            edge.pageHit.pageIndex,
            edge.pageHit.pageNumber,
            edge.pageHit.pageLabel,
            edge.pageHit.pageTitle,
            edge.pageHit.elementAlias
        )
    }
    return IssueSearchResult(issue = issue, pageHits = pageHits)
}

/**
 * Null entries in the menu's property list are skipped before the map is built. If menu items were
 * not returned, the item list stays null instead of becoming empty.
 */
private fun MenusConnectionFields.Menu.toCatalogMenu(): CatalogMenu =
    CatalogMenu(
        id,
        name,
        properties.filterNotNull().associate { it.fragments.propertyFields.toPropertyPair() },
        menuItems?.map { it.fragments.menuItemsFields.toCatalogMenuItem() }
    )

/**
 * Name-based, like the other toType helpers; the model and generated enums must share constant
 * names.
 */
private fun ListOperation.toType(): com.raltalor.purple.android.catalog.type.ListOperation =
    com.raltalor.purple.android.catalog.type.ListOperation.safeValueOf(name)

/**
 * All fields are copied positionally. Properties become a key-to-value map, and thumbnails a
 * kind-to-thumbnail map in which a duplicate kind keeps the last entry.
 */
private fun MenuItemFields.toCatalogMenuItem(): CatalogMenuItem =
    CatalogMenuItem(
        id,
        sortIndex,
        parentId,
        url,
        name,
        title,
        description,
        target,
        cssClasses,
        properties.associate { it.fragments.propertyFields.toPropertyPair() },
        thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() }
    )

/**
 * The AND and OR lists recurse through this same function, so nested menu filters of any depth
 * convert. Arguments are positional: and, or, name, properties.
 */
fun MenuFilter.toInput(): MenuFilterInput =
    MenuFilterInput(
        and?.map { it.toInput() }.toOptional(),
        or?.map { it.toInput() }.toOptional(),
        name?.toInput().toOptional(),
        properties?.toInput().toOptional()
    )

/**
 * Builds a page from the page info; a missing end cursor becomes an empty string.
 */
suspend fun <T> PageInfoFields.toCatalogPage(totalCount: Int, block: suspend () -> List<T>): Page<T> =
    Page(hasNextPage, totalCount, endCursor ?: "", block())

/**
 * Every edge yields one menu; none is dropped.
 */
suspend fun MenusConnectionFields.toMenusPage(): Page<CatalogMenu> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { it.menu.toCatalogMenu() }
    }

/**
 * Post variant of the content union; the shared fragments come from toCatalogContent.
 */
private fun ContentFields.AsPost.toCatalogPost(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields
): CatalogPost = createCatalogPost(contentMetadataFields, contentPurchaseDataFields, fragments.postMetadataFields)

/**
 * Each match is tried as taxonomy, collection, content and redirect, in that order. mapNotNull
 * drops content or redirect matches whose type has no local enum constant, and any match of none
 * of the four kinds, so the result can have fewer segments than the server returned.
 */
fun PathSegmentFields.toPathResolution(): PathResolution =
    PathResolution(
        identifier,
        matches.mapNotNull { segment ->
            segment.asTaxonomyMatch?.toPathSegment()
                ?: segment.asCollectionMatch?.toPathSegment()
                ?: segment.asContentMatch?.toPathSegment()
                ?: segment.asRedirectMatch?.toPathSegment()
        }
    )

/**
 * One path resolution per looked-up segment, in the server's order.
 */
fun LookupPathSegmentsQuery.Data.toPathResolutions(): List<PathResolution> =
    catalog.lookupPathSegments.map { it.fragments.pathSegmentFields.toPathResolution() }

/**
 * In this search node, the purchase data fragment is exposed as contentData and is passed as the
 * post's purchase fields.
 */
private fun PostSearchResultFields.ContentNodeData.toCatalogPost(): CatalogPost =
    createCatalogPost(fragments.contentMetadataFields, fragments.contentData, fragments.postMetadataFields)

/**
 * Pairs the search excerpt with the converted post.
 */
private fun PostSearchResultFields.toPostSearchResult(): PostSearchResult =
    PostSearchResult(excerpt = excerpt, post = post.toCatalogPost())

/**
 * Parent id, children, sequence and level are copied as given; no block tree is built here. Only
 * properties are reshaped into a map.
 */
private fun PostBlocksFields.toCatalogPostBlock(): CatalogPostBlock =
    CatalogPostBlock(
        id,
        type,
        properties.associate { it.fragments.propertyFields.toPropertyPair() },
        parentId,
        children,
        sequence,
        level,
        html
    )

/**
 * Delegates to the shared post search conversion, which bundle search results also use.
 */
private fun SearchResultsConnectionFields.AsPostSearchResult.toPostSearchResult(): PostSearchResult =
    fragments.postSearchResultFields.toPostSearchResult()

/**
 * Maps the publication's metadata, then calls block with this same publication to load its
 * contents. A null result leaves the publication without a contents page. The block is called
 * last, after every field has been converted.
 */
suspend fun PublicationsConnectionFields.Publication.toCatalogPublication(
    block: suspend (PublicationsConnectionFields.Publication) -> Page<CatalogContent>?
): CatalogPublication {
    val fields = fragments.publicationMetadataFields
    return CatalogPublication(
        fields.id,
        fields.name,
        fields.description,
        fields.type.toPublicationType(),
        fields.index,
        fields.language,
        fields.currentContentId,
        fields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        fields.thumbnails.associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        fields.thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        block(this)
    )
}

/**
 * Derives a preview id from an issue id by prefixing it: "abc" becomes "preview_abc". State
 * lookup, preview model and preview entity all use this helper, so they agree on the id.
 */
fun String.toPreviewIssueId(): String = "preview_" + this

/**
 * Each raw purchase option is matched by name against CatalogPurchaseOption. Unknown options are
 * dropped, and toSet collapses duplicates, so two identical known values and one unknown value
 * give a one-element set.
 */
private fun ContentPurchaseDataFields.PurchaseInfoData.toPurchaseData(): PurchaseData =
    PurchaseData(
        purchased,
        purchasedBy.mapNotNull { option ->
            CatalogPurchaseOption.values().firstOrNull { it.name == option.rawValue }
        }.toSet()
    )

/**
 * Key and value are passed as they are. Negation and both operations are wrapped with toOptional,
 * each operation after its own name-based conversion.
 */
fun MapFilter.toInput(): MapFilterInput =
    MapFilterInput(
        negated = negated.toOptional(),
        key = key,
        keyOperation = keyOperation?.toType().toOptional(),
        value = value,
        operation = operation?.toType().toOptional()
    )

/**
 * Only CONTENT_BUNDLE keeps its meaning. Every other generated resource type, including one the
 * client does not know, is treated as an asset.
 */
fun ResourceFields.toCatalogResource(): CatalogResource =
    CatalogResource(
        id,
        if (type == com.raltalor.purple.android.catalog.type.ResourceType.CONTENT_BUNDLE) {
            ResourceType.CONTENT_BUNDLE
        } else {
            ResourceType.ASSET
        },
        contentLength,
        url,
        properties.associate { it.fragments.propertyFields.toPropertyPair() }
    )

/**
 * Used with associate throughout this file, so when a key repeats, the last property's value wins.
 */
fun PropertyFields.toPropertyPair(): Pair<String, String> = key to value

/**
 * Null entries in the thumbnail and property lists are skipped before the maps are built. The
 * contents block runs only when the contents connection was selected; otherwise the taxonomy's
 * contents page is null.
 */
suspend fun TaxonomiesConnectionFields.Taxonomy.toCatalogTaxonomy(
    block: suspend (TaxonomiesConnectionFields.ContentsConnection) -> Page<CatalogContent>
): CatalogTaxonomy =
    CatalogTaxonomy(
        fragments.taxonomyMetadataFields.id,
        fragments.taxonomyMetadataFields.name,
        fragments.taxonomyMetadataFields.description,
        fragments.taxonomyMetadataFields.type,
        fragments.taxonomyMetadataFields.parentId,
        fragments.taxonomyMetadataFields.thumbnails.filterNotNull().associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        fragments.taxonomyMetadataFields.thumbnails.filterNotNull().associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        fragments.taxonomyMetadataFields.properties.filterNotNull().associate { it.fragments.propertyFields.toPropertyPair() },
        contentsConnection?.let { block(it) }
    )

/**
 * Positional: direction, property key, value type.
 */
fun PropertyComparator.toInput(): PropertyComparatorInput =
    PropertyComparatorInput(direction.toType(), key, valueType.toType())

/**
 * A short taxonomy form used inside posts and bundles; properties become a key-to-value map.
 */
private fun TaxonomyReferenceFields.toTaxonomyReference(): TaxonomyReference =
    TaxonomyReference(
        id,
        name,
        type,
        parentId,
        properties.associate { it.fragments.propertyFields.toPropertyPair() }
    )

/**
 * Converted by constant name, like the other toType helpers.
 */
private fun PropertyValueType.toType(): com.raltalor.purple.android.catalog.type.PropertyValueType =
    com.raltalor.purple.android.catalog.type.PropertyValueType.safeValueOf(name)

/**
 * Positional: name comparator, then property comparator; either may be absent.
 */
fun CollectionComparator.toInput(): CollectionComparatorInput =
    CollectionComparatorInput(name?.toInput().toOptional(), property?.toInput().toOptional())

/**
 * The index comparator is built directly from its direction, which gives the same input as
 * IntComparator.toInput.
 */
fun PublicationComparator.toInput(): PublicationComparatorInput =
    PublicationComparatorInput(
        index = index?.let { IntComparatorInput(it.direction.toType()) }.toOptional(),
        currentContentPublicationDate = currentContentPublicationDate?.toInput().toOptional(),
        property = property?.toInput().toOptional()
    )

/**
 * Only content elements convert. Any other element kind yields null, which toElementsPage drops.
 */
private suspend fun ElementsConnectionFields.Element.toCollectionElement(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CollectionElement? = asContentElement?.toContentElement(issueStateLoader)

/**
 * Each nested filter uses its own toInput, and the AND and OR lists recurse into this function.
 */
fun PublicationFilter.toInput(): PublicationFilterInput =
    PublicationFilterInput(
        AND = and?.map { it.toInput() }.toOptional(),
        OR = or?.map { it.toInput() }.toOptional(),
        id = id?.toInput().toOptional(),
        type = type?.toInput().toOptional(),
        language = language?.toInput().toOptional(),
        properties = properties?.toInput().toOptional(),
        contents = contents?.toInput().toOptional()
    )

/**
 * Positional: and, or, id, name, properties. Reordering parameters in the generated input would
 * silently swap filters here.
 */
fun CollectionFilter.toInput(): CollectionFilterInput =
    CollectionFilterInput(
        and?.map { it.toInput() }.toOptional(),
        or?.map { it.toInput() }.toOptional(),
        id?.toInput().toOptional(),
        name?.toInput().toOptional(),
        properties?.toInput().toOptional()
    )

/**
 * First builds a map from publication id to the unlockable contents of that publication; a
 * repeated id keeps the last entry. It then tries the contents completion variant before the
 * repeatable purchase variant, and any other product kind yields null.
 */
fun PublicationProductsConnectionFields.PublicationProduct.toPublicationProduct(): PublicationProduct? {
    val publications = fragments.publicationProductsPublication.publications.associate {
        it.id to it.toPublicationProductIssues(it.id)
    }
    val publicationProductMetadataFields = fragments.publicationProductMetadataFields
    return asContentsCompletionProduct?.toContentsCompletionProduct(publications, publicationProductMetadataFields)
        ?: asRepeatablePurchaseProduct?.toRepeatableContentPurchaseProduct(
            publications,
            publicationProductMetadataFields
        )
}

/**
 * Collection matches carry only id and name, and always convert.
 */
fun PathSegmentFields.AsCollectionMatch.toPathSegment(): CatalogCollectionPathSegment =
    CatalogCollectionPathSegment(
        id = fragments.collectionMatchFields.id,
        name = fragments.collectionMatchFields.name
    )

/**
 * AND and OR lists recurse into this function; the other members convert through their own filter
 * types.
 */
fun PublicationProductFilter.toInput(): PublicationProductFilterInput =
    PublicationProductFilterInput(
        AND = and?.map { it.toInput() }.toOptional(),
        OR = or?.map { it.toInput() }.toOptional(),
        type = type?.toInput().toOptional(),
        productId = productId?.toInput().toOptional(),
        purchased = purchased?.toInput().toOptional(),
        hidden = hidden?.toInput().toOptional(),
        properties = properties?.toInput().toOptional()
    )

/**
 * Unlike the other page builders, the transform receives the whole edge rather than the node it
 * holds.
 */
suspend fun CollectionsConnectionFields.toCollectionPage(
    transform: suspend (CollectionsConnectionFields.Edge) -> CatalogCollection
): Page<CatalogCollection> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { transform(it) }
    }

/**
 * Each unlockable content gets its zero-based position among the returned edges: three edges get
 * indices 0, 1 and 2. The total count comes from the connection, not from the number of edges
 * returned.
 */
fun ProductPublicationsFields.UnlockablePublication.toPublicationProductIssues(publicationId: String): PublicationProductIssues =
    PublicationProductIssues(
        publicationId,
        unlockableContentsConnection.edges.mapIndexed { index, edge -> edge.unlockableContent.toUnlockableIssue(index) },
        unlockableContentsConnection.totalCount
    )

/**
 * Each sort key is optional and converted independently.
 */
fun ContentComparator.toInput(): ContentComparatorInput =
    ContentComparatorInput(
        name = name?.toInput().toOptional(),
        index = index?.toInput().toOptional(),
        publicationDate = publicationDate?.toInput().toOptional(),
        property = property?.toInput().toOptional()
    )

/**
 * The two enums name their constants differently, so this maps explicitly instead of by name. Back
 * issue completion maps to contents completion, repeatable issue purchase maps to repeatable
 * content purchase, and UNKNOWN maps to the generated UNKNOWN__.
 */
private fun PublicationProductType.toType(): com.raltalor.purple.android.catalog.type.PublicationProductType =
    when (this) {
        PublicationProductType.BACK_ISSUE_COMPLETION ->
            com.raltalor.purple.android.catalog.type.PublicationProductType.CONTENTS_COMPLETION
        PublicationProductType.REPEATABLE_ISSUE_PURCHASE ->
            com.raltalor.purple.android.catalog.type.PublicationProductType.REPEATABLE_CONTENT_PURCHASE
        PublicationProductType.UNKNOWN ->
            com.raltalor.purple.android.catalog.type.PublicationProductType.UNKNOWN__
    }

/**
 * Wraps converted content as a collection element with the element's sort index.
 */
private suspend fun ElementsConnectionFields.AsContentElement.toContentElement(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): ContentElement? {
    // An element whose content was not returned yields no element.
    val contentFields = fragments.contentElementFields.content?.fragments?.contentFields ?: return null
    // Content of an unrecognised kind also yields no element, because toCatalogContent returns
    // null for it.
    val content = contentFields.toCatalogContent(issueStateLoader) ?: return null
    // The element id is the content id, and the type is always the fixed string "content".
    return ContentElement(content.id, "content", fragments.contentElementFields.sortIndex, content)
}

/**
 * Relies on the explicit product type mapping above rather than name matching.
 */
fun PublicationProductTypeFilter.toInput(): PublicationProductTypeFilterInput =
    PublicationProductTypeFilterInput(negated.toOptional(), value.toType().toOptional())

/**
 * Each member filter converts through its own toInput, and the AND and OR lists recurse into this
 * same function, so arbitrarily nested boolean trees convert.
 */
fun ContentFilter.toInput(): ContentFilterInput =
    ContentFilterInput(
        AND = and?.map { it.toInput() }.toOptional(),
        OR = or?.map { it.toInput() }.toOptional(),
        id = id?.toInput().toOptional(),
        alias = alias?.toInput().toOptional(),
        externalId = externalId?.toInput().toOptional(),
        contentType = contentType?.toInput().toOptional(),
        publicationDate = publicationDate?.toInput().toOptional(),
        access = access?.toInput().toOptional(),
        purchased = purchased?.toInput().toOptional(),
        productId = productId?.toInput().toOptional(),
        postType = postType?.toInput().toOptional(),
        authors = authors?.toInput().toOptional(),
        publication = publication?.toInput().toOptional(),
        properties = properties?.toInput().toOptional(),
        taxonomies = taxonomies?.toInput().toOptional()
    )

/**
 * Products of an unrecognised kind are dropped, so the list can be shorter than the edge count
 * while totalCount still reports the server's number.
 */
suspend fun PublicationProductsConnectionFields.toPublicationProductsPage(): Page<PublicationProduct> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.mapNotNull { it.publicationProduct.toPublicationProduct() }
    }

/**
 * The nested content filter is required and always converted; only the list operation is optional.
 */
fun ContentListContentFilter.toInput(): ContentListContentFilterInput =
    ContentListContentFilterInput(operation?.toType().toOptional(), value.toInput())

/**
 * The generated unknown value is treated as KIOSK, so a publication type the client does not know
 * behaves like a kiosk.
 */
private fun com.raltalor.purple.android.catalog.type.PublicationType.toPublicationType(): PublicationType =
    when (this) {
        com.raltalor.purple.android.catalog.type.PublicationType.KIOSK -> PublicationType.KIOSK
        com.raltalor.purple.android.catalog.type.PublicationType.CHANNEL -> PublicationType.CHANNEL
        com.raltalor.purple.android.catalog.type.PublicationType.UNKNOWN__ -> PublicationType.KIOSK
    }

/**
 * Negation flag, nested content filter and optional size constraint, each wrapped with toOptional.
 */
fun ContentListFilter.toInput(): ContentListFilterInput =
    ContentListFilterInput(
        negated = negated.toOptional(),
        content = content?.toInput().toOptional(),
        size = size?.toInput().toOptional()
    )

/**
 * Converted by constant name into the generated enum.
 */
private fun PublicationType.toType(): com.raltalor.purple.android.catalog.type.PublicationType =
    com.raltalor.purple.android.catalog.type.PublicationType.safeValueOf(name)

/**
 * Returns null when the server's content type has no local ContentType constant; toPathResolution
 * then drops the segment.
 */
fun PathSegmentFields.AsContentMatch.toPathSegment(): CatalogContentPathSegment? {
    val contentType = fragments.contentMatchFields.contentType.toContentType()
    return if (contentType != null) {
        CatalogContentPathSegment(
            id = fragments.contentMatchFields.id,
            contentType = contentType,
            postType = fragments.contentMatchFields.postType
        )
    } else {
        null
    }
}

/**
 * The value is required and converted by name; negation is optional.
 */
fun PublicationTypeFilter.toInput(): PublicationTypeFilterInput =
    PublicationTypeFilterInput(negated.toOptional(), value.toType().toOptional())

/**
 * Maps the error code by name and falls back to [EntitlementError.Code.UNKNOWN].
 */
fun EntitlementFields.AsEntitlementError?.toEntitlementErrorCode(): EntitlementError.Code =
    EntitlementError.Code.values().firstOrNull { it.name == this?.code?.rawValue }
        ?: EntitlementError.Code.UNKNOWN

/**
 * Tries issue, post and bundle results in that order. Any other result kind yields null, which
 * toSearchResultsPage drops.
 */
suspend fun SearchResultsConnectionFields.ContentSearchResult.toContentSearchResult(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): ContentSearchResult? =
    asIssueSearchResult?.toIssueSearchResult(issueStateLoader)
        ?: asPostSearchResult?.toPostSearchResult()
        ?: asBundleSearchResult?.toBundleSearchResult()

/**
 * Null edges are skipped before the transform runs, so the page can hold fewer publications than
 * the edges list.
 */
suspend fun PublicationsConnectionFields.toPublicationsPage(
    transform: suspend (PublicationsConnectionFields.Publication) -> CatalogPublication
): Page<CatalogPublication> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.filterNotNull().map { transform(it.publication) }
    }

/**
 * Access token, refresh token and roles are passed through unchanged.
 */
fun EntitlementFields.AsEntitlementUserData.toEntitlement(): Entitlement = Entitlement(accessToken, refreshToken, roles)

/**
 * Relevance and publication date are independent optional sort keys.
 */
fun ContentSearchResultComparator.toInput(): ContentSearchResultComparatorInput =
    ContentSearchResultComparatorInput(
        relevance = relevance?.toInput().toOptional(),
        publicationDate = publicationDate?.toInput().toOptional()
    )

/**
 * A redirect whose type has no local RedirectType constant is dropped as null instead of being
 * given a default type.
 */
fun RedirectFields.toCatalogRedirect(): CatalogRedirect? {
    val redirectType = type.toRedirectType()
    return if (redirectType != null) CatalogRedirect(id, identifier, redirectType, target, statusCode) else null
}

/**
 * A user data result wins. Otherwise this throws an EntitlementError built from the error variant.
 * If neither variant is present, the error variant is null, so the code becomes UNKNOWN and the
 * message null.
 */
fun EntitlementFields.toEntitlement(): Entitlement =
    asEntitlementUserData?.toEntitlement()
        ?: throw EntitlementError(asEntitlementError.toEntitlementErrorCode(), asEntitlementError?.message)

/**
 * Matches the raw value against the local constants and returns null, not a default, when none
 * matches.
 */
private fun com.raltalor.purple.android.catalog.type.ContentType.toContentType(): ContentType? =
    ContentType.values().firstOrNull { it.name == rawValue }

/**
 * Positional: and, or, id, identifier, type.
 */
fun RedirectFilter.toInput(): RedirectFilterInput =
    RedirectFilterInput(
        and?.map { it.toInput() }.toOptional(),
        or?.map { it.toInput() }.toOptional(),
        id?.toInput().toOptional(),
        identifier?.toInput().toOptional(),
        type?.toInput().toOptional()
    )

/**
 * Fills the common content fields the same way as the post and issue builders: dates become epoch
 * milliseconds, a missing unpublish date stays null, and unknown access becomes FREE. Null authors
 * and taxonomies are skipped, and a missing contents list stays null.
 */
private fun createCatalogBundle(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields,
    bundleMetadataFields: BundleMetadataFields
): CatalogBundle =
    CatalogBundle(
        id = contentMetadataFields.id,
        publicationId = contentMetadataFields.publication.id,
        version = contentMetadataFields.version,
        name = contentMetadataFields.name,
        description = contentMetadataFields.description,
        alias = contentMetadataFields.alias,
        externalId = contentMetadataFields.externalId,
        publicationDate = contentMetadataFields.publicationDate.toDate().time,
        unpublishDate = contentMetadataFields.unpublishDate?.toDate()?.time,
        index = contentMetadataFields.index,
        productId = contentMetadataFields.productId,
        access = contentMetadataFields.access.toAccess(),
        purchaseData = contentPurchaseDataFields.purchaseData.toPurchaseData(),
        properties = contentMetadataFields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        thumbnails = contentMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        thumbnailsExtended = contentMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        authors = bundleMetadataFields.authors.filterNotNull().map { it.fragments.authorsFields.toCatalogAuthor() },
        taxonomies = bundleMetadataFields.taxonomies.filterNotNull().map { it.fragments.taxonomySummaryFields.toTaxonomyReference() },
        contents = bundleMetadataFields.contents?.filterNotNull()?.map { item ->
            val content = item.content.fragments
            // Each bundled item is built as a full post from its own fragments, independent of the
            // bundle's metadata.
            val post = createCatalogPost(
                content.contentMetadataFields,
                content.contentPurchaseDataFields,
                content.postMetadataFields
            )
            // Each bundled entry is keyed by its post's id.
            BundledPost(post.id, post)
        }
    )

/**
 * Converted by constant name into the generated enum.
 */
private fun ContentType.toType(): com.raltalor.purple.android.catalog.type.ContentType =
    com.raltalor.purple.android.catalog.type.ContentType.safeValueOf(name)

/**
 * Returns null when the redirect type is unknown locally, matching how toCatalogRedirect treats
 * stored redirects.
 */
fun PathSegmentFields.AsRedirectMatch.toPathSegment(): CatalogRedirectPathSegment? {
    val redirectType = fragments.redirectMatchFields.redirectType.toRedirectType()
    return if (redirectType != null) {
        CatalogRedirectPathSegment(
            id = fragments.redirectMatchFields.id,
            identifier = fragments.redirectMatchFields.identifier,
            redirectType = redirectType,
            target = fragments.redirectMatchFields.target,
            statusCode = fragments.redirectMatchFields.statusCode
        )
    } else {
        null
    }
}

/**
 * Arguments are positional, so their order must follow the issue model's constructor. State and
 * preview come from the caller, and content length and page count from the issue fragment.
 */
private fun createCatalogIssue(
    state: CatalogIssueState,
    previewIssue: DefaultCatalogPreviewIssue?,
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields,
    issueMetadataFields: IssueMetadataFields
): DefaultCatalogIssue =
    DefaultCatalogIssue(
        contentMetadataFields.id,
        contentMetadataFields.publication.id,
        contentMetadataFields.version,
        contentMetadataFields.name,
        contentMetadataFields.description,
        contentMetadataFields.alias,
        contentMetadataFields.externalId,
        contentMetadataFields.publicationDate.toDate().time,
        contentMetadataFields.unpublishDate?.toDate()?.time,
        contentMetadataFields.index,
        contentMetadataFields.productId,
        contentMetadataFields.access.toAccess(),
        contentPurchaseDataFields.purchaseData.toPurchaseData(),
        contentMetadataFields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        contentMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        contentMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        previewIssue,
        state,
        issueMetadataFields.contentLength,
        issueMetadataFields.numberOfPages
    )

/**
 * Content type converted by name; negation optional.
 */
fun ContentTypeFilter.toInput(): ContentTypeFilterInput =
    ContentTypeFilterInput(negated.toOptional(), value.toType().toOptional())

/**
 * Matches by raw value, with null when there is no local constant.
 */
private fun com.raltalor.purple.android.catalog.type.RedirectType.toRedirectType(): RedirectType? =
    RedirectType.values().firstOrNull { it.name == rawValue }

/**
 * Unlike the bundle builder, this does not skip null authors or taxonomies. Blocks, preview blocks
 * and both resource lists stay null when missing, keeping an absent list distinct from an empty
 * one.
 */
private fun createCatalogPost(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields,
    postMetadataFields: PostMetadataFields
): CatalogPost =
    CatalogPost(
        id = contentMetadataFields.id,
        publicationId = contentMetadataFields.publication.id,
        version = contentMetadataFields.version,
        name = contentMetadataFields.name,
        description = contentMetadataFields.description,
        alias = contentMetadataFields.alias,
        externalId = contentMetadataFields.externalId,
        publicationDate = contentMetadataFields.publicationDate.toDate().time,
        unpublishDate = contentMetadataFields.unpublishDate?.toDate()?.time,
        index = contentMetadataFields.index,
        productId = contentMetadataFields.productId,
        access = contentMetadataFields.access.toAccess(),
        purchaseData = contentPurchaseDataFields.purchaseData.toPurchaseData(),
        properties = contentMetadataFields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        thumbnails = contentMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        thumbnailsExtended = contentMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        bundleId = postMetadataFields.bundleId,
        postType = postMetadataFields.postType,
        authors = postMetadataFields.authors.map { it.fragments.authorsFields.toCatalogAuthor() },
        taxonomies = postMetadataFields.taxonomies.map { it.fragments.taxonomySummaryFields.toTaxonomyReference() },
        content = postMetadataFields.blocks?.map { it.fragments.postBlocksFields.toCatalogPostBlock() },
        previewContent = postMetadataFields.previewBlocks?.map { it.fragments.postBlocksFields.toCatalogPostBlock() },
        contentHtml = postMetadataFields.contentHtml,
        previewContentHtml = postMetadataFields.previewContentHtml,
        resources = postMetadataFields.resources?.map { it.fragments.resourceFields.toCatalogResource() },
        previewResources = postMetadataFields.previewResources?.map { it.fragments.resourceFields.toCatalogResource() }
    )

/**
 * includesLatestContent and purchased come from the variant's own fragment; all other values come
 * from the shared product metadata.
 */
fun PublicationProductsConnectionFields.AsContentsCompletionProduct.toContentsCompletionProduct(
    publications: Map<String, PublicationProductIssues>,
    publicationProductMetadataFields: PublicationProductMetadataFields
): ContentsCompletionProduct =
    ContentsCompletionProduct(
        publicationProductMetadataFields.id,
        publicationProductMetadataFields.name,
        publicationProductMetadataFields.description,
        publicationProductMetadataFields.hidden,
        publicationProductMetadataFields.productId,
        fragments.contentsCompletionProductFields.includesLatestContent,
        publicationProductMetadataFields.index,
        fragments.contentsCompletionProductFields.purchased,
        publicationProductMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        publicationProductMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        publicationProductMetadataFields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        publications
    )

/**
 * Converted by constant name into the generated enum.
 */
private fun RedirectType.toType(): com.raltalor.purple.android.catalog.type.RedirectType =
    com.raltalor.purple.android.catalog.type.RedirectType.safeValueOf(name)

/**
 * The preview shares the parent's version and page count, but has its own prefixed id, content
 * length and state, the state coming from the loader call made with the preview id.
 */
private fun createPreviewIssue(
    state: CatalogIssueState,
    contentLength: Long,
    contentMetadataFields: ContentMetadataFields,
    issueMetadataFields: IssueMetadataFields
): DefaultCatalogPreviewIssue =
    DefaultCatalogPreviewIssue(
        contentMetadataFields.id.toPreviewIssueId(),
        contentMetadataFields.version,
        contentLength,
        issueMetadataFields.numberOfPages,
        state
    )

/**
 * The transform may return null for content it cannot convert, and such entries are dropped.
 */
suspend fun ContentsConnectionFields.toContentsPage(
    transform: suspend (ContentsConnectionFields.Content) -> CatalogContent?
): Page<CatalogContent> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.mapNotNull { transform(it.content) }
    }

/**
 * Redirect type converted by name; negation optional.
 */
fun RedirectTypeFilter.toInput(): RedirectTypeFilterInput =
    RedirectTypeFilterInput(negated.toOptional(), value.toType().toOptional())

/**
 * Converted by constant name into the generated enum.
 */
private fun Access.toType(): com.raltalor.purple.android.catalog.type.Access =
    com.raltalor.purple.android.catalog.type.Access.safeValueOf(name)

/**
 * Dates become epoch milliseconds. A missing auto-resume date stays null and is not replaced with a
 * default.
 */
internal fun AppSubscriptionFields.Period.toReceiptInfo(): ReceiptInfo =
    ReceiptInfo(
        isTrialPeriod,
        isIntroOfferPeriod,
        expirationDate.toDate().time,
        autoResumeDate?.toDate()?.time,
        autoRenewing
    )

/**
 * Redirects with an unknown type are dropped, so the list can be shorter than totalCount suggests.
 */
suspend fun RedirectsConnectionFields.toRedirectsPage(): Page<CatalogRedirect> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.mapNotNull { it.redirect.fragments.redirectFields.toCatalogRedirect() }
    }

/**
 * Access value converted by name; negation optional.
 */
fun AccessFilter.toInput(): AccessFilterInput =
    AccessFilterInput(negated.toOptional(), value.toType().toOptional())

/**
 * By default each call builds a publication entity from the issue's own publication; a caller
 * converting many issues can pass one entity in to share it.
 */
fun IssueDetailsFields.AsIssue.toIssueEntity(
    catalogPublication: PublicationEntity = publication.toPublicationEntity()
): IssueEntity {
    // Only the first property with this key counts, and only an exact value of "true" disables the
    // share icon; a missing key or any other value leaves it enabled.
    val isShareIconDisabled = properties.map { it.fragments.propertyFields }
        .firstOrNull { it.key == "contentShareIconDisabled" }
        ?.value == "true"
    // The first access flag is true for every access level other than FREE, including HIDDEN; the
    // second is true only for HIDDEN. Purchase options are matched by name as in toPurchaseData.
    return IssueEntity(
        id,
        version,
        name,
        alias,
        null,
        IssueType.ISSUE,
        contentLength,
        publicationDate.toDate().time,
        access != com.raltalor.purple.android.catalog.type.Access.FREE,
        purchaseData.purchased,
        purchaseData.purchasedBy.mapNotNull { option ->
            CatalogPurchaseOption.values().firstOrNull { it.name == option.rawValue }
        }.toSet(),
        externalId,
        publication.id,
        false,
        access == com.raltalor.purple.android.catalog.type.Access.HIDDEN,
        isShareIconDisabled = isShareIconDisabled,
        properties = properties.associate { it.fragments.propertyFields.toPropertyPair() },
        publication = catalogPublication,
        resources = fragments.issueResources.resources.map {
            // Regular resources are tied to the issue id and leave the preview id null.
            it.fragments.issueResourceFields.toIssueResourceEntity(issueId = id)
        }
    )
}

/**
 * Only the sort direction is carried over.
 */
fun RelevanceComparator.toInput(): RelevanceComparatorInput = RelevanceComparatorInput(direction.toType())

/**
 * The unit is matched by name and falls back to DAY when no local constant matches; the count is
 * passed through unchanged.
 */
internal fun AppSubscriptionFields.Unlocks.toAdditionalBackIssueUnlocks(): AppSubscriptionAdditionalBackIssueUnlocks =
    AppSubscriptionAdditionalBackIssueUnlocks(
        count,
        AppSubscriptionAdditionalBackIssueUnlocksUnit.values().firstOrNull { it.name == unit.rawValue }
            ?: AppSubscriptionAdditionalBackIssueUnlocksUnit.DAY
    )

/**
 * Same as the contents completion product, except that this kind has no latest-content or
 * purchased flags.
 */
fun PublicationProductsConnectionFields.AsRepeatablePurchaseProduct.toRepeatableContentPurchaseProduct(
    publications: Map<String, PublicationProductIssues>,
    publicationProductMetadataFields: PublicationProductMetadataFields
): RepeatableContentPurchaseProduct =
    RepeatableContentPurchaseProduct(
        publicationProductMetadataFields.id,
        publicationProductMetadataFields.name,
        publicationProductMetadataFields.description,
        publicationProductMetadataFields.hidden,
        publicationProductMetadataFields.productId,
        publicationProductMetadataFields.index,
        publicationProductMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        publicationProductMetadataFields.thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        publicationProductMetadataFields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        publications
    )

/**
 * Copies the setting's key and value.
 */
fun AppSettingsConnectionFields.AppSetting.toCatalogAppSetting(): CatalogAppSetting = CatalogAppSetting(key, value)

/**
 * Callers in this file set exactly one of the two ids, depending on whether the resource belongs
 * to the issue or its preview. The type maps as in toCatalogResource: only CONTENT_BUNDLE is kept,
 * everything else becomes ASSET.
 */
private fun IssueResourceFields.toIssueResourceEntity(
    issueId: String? = null,
    previewIssueId: String? = null
): IssueResourceEntity =
    IssueResourceEntity(
        id,
        url,
        contentLength,
        if (type == com.raltalor.purple.android.catalog.type.ResourceType.CONTENT_BUNDLE) {
            CatalogIssueContentType.CONTENT_BUNDLE
        } else {
            CatalogIssueContentType.ASSET
        },
        issueId,
        previewIssueId
    )

/**
 * Authorization and token endpoints are passed through.
 */
private fun OAuthConfigFields.Endpoints.toOAuthEndpoints(): OAuthEndpoints =
    OAuthEndpoints(authorizationEndpoint, tokenEndpoint)

/**
 * Positional: and, or, key; the AND and OR lists recurse.
 */
fun AppSettingFilter.toInput(): AppSettingFilterInput =
    AppSettingFilterInput(
        and?.map { it.toInput() }.toOptional(),
        or?.map { it.toInput() }.toOptional(),
        key?.toInput().toOptional()
    )

/**
 * Results the transform cannot convert come back as null and are dropped.
 */
suspend fun SearchResultsConnectionFields.toSearchResultsPage(
    transform: suspend (SearchResultsConnectionFields.ContentSearchResult) -> ContentSearchResult?
): Page<ContentSearchResult> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.mapNotNull { transform(it.contentSearchResult) }
    }

/**
 * Every edge yields one setting.
 */
suspend fun AppSettingsConnectionFields.toAppSettingsPage(): Page<CatalogAppSetting> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { it.appSetting.toCatalogAppSetting() }
    }

/**
 * Builds the preview entity from its parent entity: issue "abc" gets preview "preview_abc". The
 * preview takes the version from this issue's fields, its publication from the parent entity, and
 * its content length from the argument.
 */
fun IssueDetailsFields.AsIssue.toPreviewIssueEntity(issue: IssueEntity, previewContentLength: Long): PreviewIssueEntity {
    val previewIssueId = issue.id.toPreviewIssueId()
    return PreviewIssueEntity(
        previewIssueId,
        version,
        previewContentLength,
        issue.id,
        issue.publication.id,
        issue.publication,
        issue,
        fragments.issueResources.previewResources.map {
            // Preview resources are tied to the preview id and leave the issue id null.
            it.fragments.issueResourceFields.toIssueResourceEntity(previewIssueId = previewIssueId)
        }
    )
}

/**
 * Logout endpoint and redirect URI are passed through.
 */
private fun OAuthConfigFields.Logout.toOAuthLogout(): OAuthLogout = OAuthLogout(endpoint, redirectUri)

/**
 * Assembles the OAuth config from the endpoints, the client authentication (which defaults when
 * absent) and the logout settings.
 */
private fun AuthenticationQuery.OnOAuth.toAuthenticationConfig(): AuthenticationConfig.OAuth =
    AuthenticationConfig.OAuth(
        OAuthConfig(
            config.settings.oAuthConfigFields.endpoints.toOAuthEndpoints(),
            config.settings.oAuthConfigFields.clientAuthentication.toClientAuthentication(),
            config.settings.oAuthConfigFields.logout.toOAuthLogout()
        )
    )

/**
 * The table-of-contents style is matched by name and falls back to DEFAULT; publication type uses
 * the same mapping as toCatalogPublication, so an unknown type becomes KIOSK.
 */
private fun IssueDetailsFields.Publication.toPublicationEntity(): PublicationEntity =
    PublicationEntity(
        id,
        name,
        type.toPublicationType(),
        tocSettings.pageLabelsEnabled,
        CatalogPublicationTocStyle.values().find { it.name == tocSettings.style.rawValue } ?: CatalogPublicationTocStyle.DEFAULT,
        properties.associate { it.fragments.propertyFields.toPropertyPair() }
    )

/**
 * Only the sort direction is carried over.
 */
fun StringComparator.toInput(): StringComparatorInput = StringComparatorInput(direction.toType())

/**
 * External authentication carries only the configured URL.
 */
private fun AuthenticationQuery.OnExternal.toAuthenticationConfig(): AuthenticationConfig.External =
    AuthenticationConfig.External(config.settings.url)

fun DateComparator.toInput(): DateComparatorInput = DateComparatorInput(direction.toType())

/**
 * Unlike IntFilter and DateFilter, the string value itself is wrapped with toOptional.
 */
fun StringFilter.toInput(): StringFilterInput =
    StringFilterInput(negated.toOptional(), operation?.toType().toOptional(), value.toOptional())

/**
 * Web authentication carries only the configured URL.
 */
private fun AuthenticationQuery.OnWeb.toAuthenticationConfig(): AuthenticationConfig.Web =
    AuthenticationConfig.Web(config.settings.url)

/**
 * The date value is passed as is; negation and operation are wrapped.
 */
fun DateFilter.toInput(): DateFilterInput =
    DateFilterInput(negated.toOptional(), operation?.toType().toOptional(), value)

/**
 * Converted by constant name into the generated enum.
 */
private fun StringOperation.toType(): com.raltalor.purple.android.catalog.type.StringOperation =
    com.raltalor.purple.android.catalog.type.StringOperation.safeValueOf(name)

/**
 * OAuth is checked first, then Web, then External; a result with none of these variants means no
 * authentication.
 */
fun AuthenticationQuery.Authentication.toAuthenticationConfig(): AuthenticationConfig =
    onOAuth?.toAuthenticationConfig()
        ?: onWeb?.toAuthenticationConfig()
        ?: onExternal?.toAuthenticationConfig()
        ?: AuthenticationConfig.None

/**
 * Converted by constant name into the generated enum.
 */
private fun DateOperation.toType(): com.raltalor.purple.android.catalog.type.DateOperation =
    com.raltalor.purple.android.catalog.type.DateOperation.safeValueOf(name)

/**
 * Positional: index comparator, then property comparator.
 */
fun SubscriptionComparator.toInput(): SubscriptionComparatorInput =
    SubscriptionComparatorInput(index?.toInput().toOptional(), property?.toInput().toOptional())

/**
 * An unknown type falls back to AUTORENEWABLE, and an unknown duration to ONE_MONTH. The current
 * receipt stays null when absent. Every linked publication gets the same unlocks-all-content flag.
 */
internal fun AppSubscriptionsConnectionFields.AppSubscription.toAppSubscription(): AppSubscription {
    val fields = fragments.appSubscriptionMetadataFields
    return AppSubscription(
        fields.id,
        fields.name,
        fields.description,
        SubscriptionType.values().firstOrNull { it.name == fields.type.rawValue } ?: SubscriptionType.AUTORENEWABLE,
        SubscriptionDuration.values().firstOrNull { it.name == fields.duration.rawValue }
            ?: SubscriptionDuration.ONE_MONTH,
        fields.hidden,
        fields.productId,
        fields.purchased,
        fields.additionalUnlocks.toAdditionalBackIssueUnlocks(),
        fields.unlocksAllContentDuringPeriod,
        fields.eligibilityInfo.toEligibilityInfo(),
        fields.currentReceiptInfo?.toReceiptInfo(),
        fields.historicReceiptInfo.toHistoricReceiptInfo(),
        fields.thumbnails.associate { it.fragments.thumbnailFields.toThumbnailUrlPair() },
        fields.thumbnails.associate { it.fragments.thumbnailFields.toCatalogThumbnailPair() },
        fields.properties.associate { it.fragments.propertyFields.toPropertyPair() },
        publications.associate { it.id to PublicationSubscription(it.id, fields.unlocksAllContentDuringPeriod) }
    )
}

/**
 * Converted by constant name; every comparator's direction goes through here.
 */
private fun Direction.toType(): com.raltalor.purple.android.catalog.type.Direction =
    com.raltalor.purple.android.catalog.type.Direction.safeValueOf(name)

/**
 * AND and OR lists recurse; the other members convert through their own filter types.
 */
fun SubscriptionFilter.toInput(): SubscriptionFilterInput =
    SubscriptionFilterInput(
        AND = and?.map { it.toInput() }.toOptional(),
        OR = or?.map { it.toInput() }.toOptional(),
        productId = productId?.toInput().toOptional(),
        purchased = purchased?.toInput().toOptional(),
        publication = publication?.toInput().toOptional(),
        properties = properties?.toInput().toOptional()
    )

/**
 * Operation converted by name; name and email use string filters.
 */
fun AuthorsFilter.toInput(): AuthorsFilterInput =
    AuthorsFilterInput(
        negated = negated.toOptional(),
        operation = operation?.toType().toOptional(),
        name = name?.toInput().toOptional(),
        email = email?.toInput().toOptional()
    )

/**
 * Elements that are not content, have no content, or hold content of an unknown kind are dropped,
 * while totalCount keeps the server's value.
 */
suspend fun ElementsConnectionFields.toElementsPage(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): Page<CollectionElement> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.mapNotNull { it.element.toCollectionElement(issueStateLoader) }
    }

/**
 * Every edge yields one subscription.
 */
internal suspend fun AppSubscriptionsConnectionFields.toSubscriptionPage(): Page<AppSubscription> =
    pageInfo.fragments.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { it.subscription.toAppSubscription() }
    }

/**
 * Only the value is carried; there is no negation flag.
 */
fun BooleanFilter.toInput(): BooleanFilterInput = BooleanFilterInput(value)

/**
 * The three purchase history flags are passed through.
 */
internal fun AppSubscriptionFields.PurchaseStatusData.toHistoricReceiptInfo(): HistoricReceiptInfo =
    HistoricReceiptInfo(hadPurchased, hadTrial, hadIntroductoryPricing)

/**
 * Positional: id, name, property comparators.
 */
fun TaxonomyComparator.toInput(): TaxonomyComparatorInput =
    TaxonomyComparatorInput(
        id?.toInput().toOptional(),
        name?.toInput().toOptional(),
        property?.toInput().toOptional()
    )

/**
 * Converts the matched bundle and each of its matching posts; the posts keep the server's order.
 */
private fun SearchResultsConnectionFields.AsBundleSearchResult.toBundleSearchResult(): BundleSearchResult =
    BundleSearchResult(
        bundle = fragments.bundleSearchResultFields.bundle.toCatalogBundle(),
        posts = fragments.bundleSearchResultFields.posts.map {
            it.fragments.postSearchResultFields.toPostSearchResult()
        }
    )

/**
 * The None variant carries no data.
 */
private fun OAuthConfigFields.OnNone.toClientAuthentication(): OAuthClientAuthentication.None =
    OAuthClientAuthentication.None

/**
 * AND and OR lists recurse; the remaining members use their own toInput functions.
 */
fun TaxonomyFilter.toInput(): TaxonomyFilterInput =
    TaxonomyFilterInput(
        AND = and?.map { it.toInput() }.toOptional(),
        OR = or?.map { it.toInput() }.toOptional(),
        parentId = parentId?.toInput().toOptional(),
        name = name?.toInput().toOptional(),
        id = id?.toInput().toOptional(),
        type = type?.toInput().toOptional(),
        properties = properties?.toInput().toOptional(),
        contents = contents?.toInput().toOptional()
    )

/**
 * A raw access value with no local constant is treated as FREE.
 */
private fun com.raltalor.purple.android.catalog.type.Access.toAccess(): Access =
    Access.values().firstOrNull { it.name == rawValue } ?: Access.FREE

/**
 * Client id, client secret, scope and redirect URI are passed through unchanged.
 */
private fun OAuthConfigFields.OnCredentials.toClientAuthentication(): OAuthClientAuthentication.Credentials =
    OAuthClientAuthentication.Credentials(clientId, clientSecret, scope, redirectUri)

/**
 * Operation is optional; the value is required and converted through its own toInput.
 */
private fun TaxonomyListContentFilter.toInput(): TaxonomyListContentFilterInput =
    TaxonomyListContentFilterInput(operation?.toType().toOptional(), value.toInput())
