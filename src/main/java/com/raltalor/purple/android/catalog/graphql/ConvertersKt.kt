@file:JvmName("ConvertersKt")

package com.raltalor.purple.android.catalog.graphql

import com.raltalor.purple.android.catalog.AuthenticationQuery
import com.raltalor.purple.android.catalog.ResolvePathQuery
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
import fragment.AppSettingsConnectionFields
import fragment.AppSubscriptionFields
import fragment.AppSubscriptionsConnectionFields
import app.content.graphql.AuthorFields
import app.content.graphql.BundleMetadataFields
import app.content.graphql.BundleSearchResultFields
import app.content.graphql.CollectionsConnectionFields
import app.content.graphql.ContentFields
import app.content.graphql.ContentMetadataFields
import fragment.ContentPurchaseDataFields
import fragment.ContentsConnectionFields
import app.content.graphql.ElementsConnectionFields
import app.content.graphql.EntitlementFields
import fragment.IssueDetailsFields
import fragment.IssueMetadataFields
import fragment.IssueResourceFields
import app.content.graphql.MenuItemFields
import fragment.MenusConnectionFields
import fragment.OAuthConfigFields
import app.content.graphql.PageInfoFields
import fragment.PostImageFields
import app.content.graphql.PostMetadataFields
import fragment.PostSearchResultFields
import fragment.ProductPublicationsFields
import app.content.graphql.PropertyFields
import app.content.graphql.PublicationProductMetadataFields
import fragment.PublicationProductsConnectionFields
import fragment.PublicationsConnectionFields
import app.content.graphql.RedirectFields
import fragment.RedirectsConnectionFields
import fragment.ResolvedPathFields
import app.content.graphql.ResourceFields
import fragment.SearchResultsConnectionFields
import fragment.TaxonomiesConnectionFields
import fragment.TaxonomyReferenceFields
import app.content.graphql.ThumbnailFields
import input.AccessFilterInput
import input.AppSettingFilterInput
import input.AuthorsFilterInput
import input.BooleanFilterInput
import input.CollectionComparatorInput
import input.CollectionFilterInput
import input.ContentComparatorInput
import input.ContentFilterInput
import input.ContentListContentFilterInput
import input.ContentListFilterInput
import input.ContentSearchResultComparatorInput
import input.ContentTypeFilterInput
import input.DateComparatorInput
import input.DateFilterInput
import input.IntComparatorInput
import input.IntFilterInput
import input.IssuePageComparatorInput
import input.MapFilterInput
import input.MenuFilterInput
import input.PropertyComparatorInput
import input.PublicationComparatorInput
import input.PublicationFilterInput
import input.PublicationProductFilterInput
import input.PublicationProductTypeFilterInput
import input.PublicationTypeFilterInput
import input.RedirectFilterInput
import input.RedirectTypeFilterInput
import input.RelevanceComparatorInput
import input.StringComparatorInput
import input.StringFilterInput
import input.SubscriptionComparatorInput
import input.SubscriptionFilterInput
import input.TaxonomyComparatorInput
import input.TaxonomyFilterInput
import input.TaxonomyListContentFilterInput
import input.TaxonomyListFilterInput
import app.catalog.model.AccessFilter
import app.catalog.model.AppSettingFilter
import model.AppSubscription
import app.catalog.model.AppSubscriptionAdditionalBackIssueUnlocks
import app.catalog.model.AuthorsFilter
import app.catalog.model.BooleanFilter
import app.catalog.model.BundleSearchResult
import model.BundledPost
import app.catalog.model.CatalogAppSetting
import app.catalog.model.CatalogAuthor
import app.catalog.model.CatalogBundle
import app.catalog.model.CatalogCollection
import model.CatalogCollectionPathSegment
import model.CatalogContent
import model.CatalogContentPathSegment
import app.catalog.model.CatalogIssue
import app.catalog.model.CatalogIssueState
import app.catalog.model.CatalogMenu
import app.catalog.model.CatalogMenuItem
import app.catalog.model.CatalogPost
import model.CatalogPostImage
import app.catalog.model.CatalogPublication
import app.catalog.model.CatalogRedirect
import model.CatalogRedirectPathSegment
import app.catalog.model.CatalogResource
import app.catalog.model.CatalogTaxonomy
import model.CatalogTaxonomyPathSegment
import app.catalog.model.CatalogThumbnail
import app.catalog.model.CollectionComparator
import model.CollectionElement
import model.CollectionFilter
import app.catalog.model.ContentComparator
import app.catalog.model.ContentElement
import model.ContentFilter
import app.catalog.model.ContentListContentFilter
import app.catalog.model.ContentListFilter
import app.content.graphql.ContentSearchResult
import model.ContentSearchResultComparator
import app.catalog.model.ContentTypeFilter
import model.ContentsCompletionProduct
import model.CurrentPeriod
import model.DateComparator
import model.DateFilter
import model.DefaultCatalogIssue
import model.DefaultCatalogPreviewIssue
import model.DeviceLimit
import model.Entitlement
import model.FreeTrial
import model.IntComparator
import app.catalog.model.IntFilter
import model.IssuePageComparator
import model.IssueSearchResult
import model.MapFilter
import model.MenuFilter
import app.catalog.model.Page
import app.catalog.model.PageHit
import model.PathResolution
import model.PostSearchResult
import model.PropertyComparator
import app.catalog.model.PublicationComparator
import app.catalog.model.PublicationFilter
import model.PublicationProduct
import app.catalog.model.PublicationProductFilter
import model.PublicationProductIssues
import app.catalog.model.PublicationProductTypeFilter
import app.catalog.model.PublicationSubscription
import app.catalog.model.PublicationTypeFilter
import app.catalog.model.PurchaseData
import model.RedirectFilter
import model.RedirectTypeFilter
import model.RelevanceComparator
import model.RepeatableContentPurchaseProduct
import app.catalog.model.StringComparator
import app.catalog.model.StringFilter
import app.catalog.model.SubscriptionComparator
import app.catalog.model.SubscriptionFilter
import app.catalog.model.TaxonomyComparator
import app.catalog.model.TaxonomyFilter
import app.catalog.model.TaxonomyListContentFilter
import app.catalog.model.TaxonomyListFilter
import model.TaxonomyReference
import model.UnlockableIssue
import model.toDate
import model.toOptional
import state.IssueStatus

private fun AuthorFields.toCatalogAuthor(): CatalogAuthor = CatalogAuthor(id, name)

/**
 * A None variant takes precedence over Credentials. A null value, or one with neither variant,
 * yields Default, not None.
 */
private fun OAuthConfigFields.ClientAuthentication?.toClientAuthentication(): OAuthClientAuthentication =
    this?.onNone?.toClientAuthentication()
        ?: this?.onCredentials?.toClientAuthentication()
        ?: OAuthClientAuthentication.Default

private fun TaxonomyListFilter.toInput(): TaxonomyListFilterInput =
    TaxonomyListFilterInput(
        isEmpty = isEmpty.toOptional(),
        matching = matching?.toInput().toOptional(),
        count = count?.toInput().toOptional()
    )

private fun BundleSearchResultFields.Bundle.toCatalogBundle(): CatalogBundle =
    createCatalogBundle(
        content.contentMetadataFields,
        content.contentPurchaseDataFields,
        content.bundleMetadataFields
    )

fun AppSubscriptionFields.Trial.toFreeTrial(): FreeTrial = FreeTrial(duration, unit, isEligible)

fun ResolvedPathFields.OnTaxonomy.toPathSegment(): CatalogTaxonomyPathSegment =
    CatalogTaxonomyPathSegment(
        id = taxonomy.taxonomySegmentFields.id,
        alias = taxonomy.taxonomySegmentFields.alias,
        name = taxonomy.taxonomySegmentFields.name,
        externalId = taxonomy.taxonomySegmentFields.externalId,
        description = taxonomy.taxonomySegmentFields.description
    )

private fun ContentFields.OnBundle.toCatalogBundle(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields
): CatalogBundle = createCatalogBundle(contentMetadataFields, contentPurchaseDataFields, bundle.bundleMetadataFields)

fun IntComparator.toInput(): IntComparatorInput = IntComparatorInput(direction.toType())

suspend fun TaxonomiesConnectionFields.toTaxonomyPage(
    transform: suspend (TaxonomiesConnectionFields.Node) -> CatalogTaxonomy
): Page<CatalogTaxonomy> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { transform(it.node) }
    }

/**
 * Elements stay null when the collection has no element connection.
 */
suspend fun CollectionsConnectionFields.Collection.toCatalogCollection(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CatalogCollection =
    CatalogCollection(
        collection.collectionFields.id,
        collection.collectionFields.name,
        collection.collectionFields.properties.associate { it.property.propertyFields.toPropertyPair() },
        elements?.connection?.elementsConnectionFields?.toElementsPage(issueStateLoader)
    )

fun IntFilter.toInput(): IntFilterInput =
    IntFilterInput(not.toOptional(), operation?.toType().toOptional(), value)

/**
 * Same keying as toCatalogThumbnailPair; a repeated kind keeps the last URL.
 */
fun ThumbnailFields.toThumbnailUrlPair(): Pair<String, String> = kind to url

/**
 * Tries issue, then post, then bundle, and takes the first branch that is present. When none is
 * present the result is null, and callers drop that content.
 */
suspend fun ContentFields.toCatalogContent(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CatalogContent? {
    val contentMetadataFields = metadata.contentMetadataFields
    val contentPurchaseDataFields = metadata.contentPurchaseDataFields
    // Only the issue branch calls issueStateLoader. Posts and bundles never trigger a state load.
    return onIssue?.toCatalogIssue(contentMetadataFields, contentPurchaseDataFields, issueStateLoader)
        ?: onPost?.toCatalogPost(contentMetadataFields, contentPurchaseDataFields)
        ?: onBundle?.toCatalogBundle(contentMetadataFields, contentPurchaseDataFields)
}

/**
 * Converts by constant name, so the local enum's names have to match the schema's; safeValueOf
 * decides what an unmatched name becomes.
 */
private fun IntOperation.toType(): com.raltalor.purple.android.catalog.type.IntOperation =
    com.raltalor.purple.android.catalog.type.IntOperation.safeValueOf(name)

/**
 * Thumbnails are keyed by kind. When two thumbnails share a kind, associate keeps the last one.
 */
fun ThumbnailFields.toCatalogThumbnailPair(): Pair<String, CatalogThumbnail> =
    kind to CatalogThumbnail(
        kind,
        url,
        properties.associate { it.property.propertyFields.toPropertyPair() }
    )

/**
 * Loads state twice when the issue has a preview: once for the issue id and once for the same id
 * with the "preview_" prefix. Both calls use the same publication id and version.
 */
suspend fun ContentFields.OnIssue.toCatalogIssue(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields,
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CatalogIssue {
    val issueMetadataFields = issue.issueMetadataFields
    val publicationId = contentMetadataFields.publication.id
    val issueId = contentMetadataFields.id
    val version = contentMetadataFields.version
    // The full issue's state is loaded before the preview's. The loader is suspending, so the two
    // loads run one after the other, never in parallel.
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
 * Inverse of toPreviewIssueId: "abc" becomes "preview_abc" and back to "abc". An id without the
 * prefix comes back unchanged.
 */
fun String.removePreviewPrefix(): String = removePrefix("preview_")

/**
 * The publication date becomes epoch milliseconds.
 */
fun ProductPublicationsFields.Issue.toUnlockableIssue(): UnlockableIssue =
    UnlockableIssue(
        id,
        name,
        publicationDate.toDate().time,
        alias,
        description,
        thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() }
    )

/**
 * Collapses the download and install state into the catalog view. Every install state maps to one
 * of three catalog states. TEMPORARILY_UNAVAILABLE counts as NOT_INSTALLED, and every indexing or
 * partial state counts as INCOMPLETE. A new IssueInstallState constant makes this exhaustive when
 * fail to compile until it is mapped.
 */
fun IssueStatus.toCatalogIssueState(issueId: String): CatalogIssueState {
    // QUEUED counts as downloading too, so a queued issue already shows as in progress before any
    // bytes arrive.
    val isDownloading = listOf(IssueDownloadState.QUEUED, IssueDownloadState.DOWNLOADING).contains(downloadState)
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
    // A completely installed issue always reports 100, whatever value progress still holds. Every
    // other state passes progress through unchanged.
    val progressPercent = if (installState == IssueInstallState.COMPLETELY_INSTALLED) 100 else progress
    // Failed indexing reports the failure cause even when the download itself did not fail
    val error = when (installState) {
        IssueInstallState.INDEXING_FAILED -> failedCause.toCatalogIssueStateError()
        else -> when (downloadState) {
            IssueDownloadState.FAILED -> failedCause.toCatalogIssueStateError()
            else -> null
        }
    }
    return CatalogIssueState(issueId, catalogInstallState, isUpdateAvailable, isDownloading, progressPercent, error)
}

fun IssuePageComparator.toInput(): IssuePageComparatorInput =
    IssuePageComparatorInput(
        relevance = relevance?.toInput().toOptional(),
        index = index?.toInput().toOptional()
    )

/**
 * A missing cause is reported as UNKNOWN, just like an explicit UNKNOWN.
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
 * Builds the issue the same way as ContentFields.OnIssue.toCatalogIssue, including the extra
 * preview state load. A change to how issues or previews are built has to be made in both places.
 */
private suspend fun SearchResultsConnectionFields.OnIssueSearchResult.toIssueSearchResult(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): IssueSearchResult {
    val content = issueSearchResult.issueSearchResultFields.issue.content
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
    // Page hits keep the server's edge order. An issue with no matching pages yields an empty
    // list, never null.
    val pageHits = issueSearchResult.issueSearchResultFields.pages.edges.map { edge ->
        PageHit(
            edge.node.id,
            edge.node.index,
            edge.node.title,
            edge.node.text,
            edge.node.thumbnailUrl,
            edge.node.alias
        )
    }
    return IssueSearchResult(issue = issue, pageHits = pageHits)
}

private fun MenusConnectionFields.Menu.toCatalogMenu(): CatalogMenu =
    CatalogMenu(
        id,
        name,
        properties.associate { it.property.propertyFields.toPropertyPair() },
        items?.map { it.item.menuItemFields.toCatalogMenuItem() }
    )

private fun ListOperation.toType(): com.raltalor.purple.android.catalog.type.ListOperation =
    com.raltalor.purple.android.catalog.type.ListOperation.safeValueOf(name)

private fun MenuItemFields.toCatalogMenuItem(): CatalogMenuItem =
    CatalogMenuItem(
        id,
        index,
        name,
        url,
        label,
        target,
        description,
        icon,
        keywords,
        properties.associate { it.property.propertyFields.toPropertyPair() },
        thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() }
    )

/**
 * Nested and/or filters are converted recursively, so a deep filter tree maps to an equally deep
 * input.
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

suspend fun MenusConnectionFields.toMenusPage(): Page<CatalogMenu> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { it.node.toCatalogMenu() }
    }

private fun ContentFields.OnPost.toCatalogPost(
    contentMetadataFields: ContentMetadataFields,
    contentPurchaseDataFields: ContentPurchaseDataFields
): CatalogPost = createCatalogPost(contentMetadataFields, contentPurchaseDataFields, post.postMetadataFields)

/**
 * Segments are matched as taxonomy, collection, content, then redirect. A segment of another kind,
 * or a content or redirect segment whose type has no local constant, is dropped. The resulting
 * list can therefore be shorter than the server's.
 */
fun ResolvePathQuery.Data.toPathResolution(): PathResolution =
    PathResolution(
        resolvePath.resolvedPathFields.path,
        resolvePath.resolvedPathFields.segments.mapNotNull { segment ->
            segment.onTaxonomy?.toPathSegment()
                ?: segment.onCollection?.toPathSegment()
                ?: segment.onContent?.toPathSegment()
                ?: segment.onRedirect?.toPathSegment()
        }
    )

private fun PostSearchResultFields.Post.toCatalogPost(): CatalogPost =
    createCatalogPost(content.contentMetadataFields, content.contentPurchaseDataFields, content.postMetadataFields)

private fun PostSearchResultFields.toPostSearchResult(): PostSearchResult =
    PostSearchResult(highlight = highlight, post = post.toCatalogPost())

private fun PostImageFields.toCatalogPostImage(): CatalogPostImage =
    CatalogPostImage(
        id,
        title,
        properties.associate { it.property.propertyFields.toPropertyPair() },
        url,
        variants,
        width,
        height,
        caption
    )

private fun SearchResultsConnectionFields.OnPostSearchResult.toPostSearchResult(): PostSearchResult =
    postSearchResult.postSearchResultFields.toPostSearchResult()

/**
 * block receives the whole node and supplies the publication's content page.
 */
suspend fun PublicationsConnectionFields.Node.toCatalogPublication(
    block: suspend (PublicationsConnectionFields.Node) -> Page<CatalogContent>
): CatalogPublication {
    val fields = publication.publicationFields
    return CatalogPublication(
        fields.id,
        fields.name,
        fields.description,
        fields.type.toPublicationType(),
        fields.index,
        fields.alias,
        fields.externalId,
        fields.properties.associate { it.property.propertyFields.toPropertyPair() },
        fields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        fields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        block(this)
    )
}

/**
 * The prefix must stay identical to the one removePreviewPrefix strips, or preview ids can no
 * longer be mapped back to their issue.
 */
fun String.toPreviewIssueId(): String = "preview_" + this

/**
 * Purchase options without a local CatalogPurchaseOption of the same name are dropped. Repeated
 * options collapse into one entry of the set.
 */
private fun ContentPurchaseDataFields.Purchase.toPurchaseData(): PurchaseData =
    PurchaseData(
        isPurchasable,
        options.mapNotNull { option ->
            CatalogPurchaseOption.values().firstOrNull { it.name == option.rawValue }
        }.toSet()
    )

fun MapFilter.toInput(): MapFilterInput =
    MapFilterInput(
        not = not.toOptional(),
        key = key,
        keyOperation = keyOperation?.toType().toOptional(),
        value = value,
        valueOperation = valueOperation?.toType().toOptional()
    )

fun ResourceFields.toCatalogResource(): CatalogResource =
    CatalogResource(
        path,
        if (type == com.raltalor.purple.android.catalog.type.ResourceType.CONTENT_BUNDLE) {
            ResourceType.CONTENT_BUNDLE
        } else {
            ResourceType.ASSET
        },
        size,
        url,
        properties.associate { it.property.propertyFields.toPropertyPair() }
    )

/**
 * Properties become map entries, so a repeated key keeps the last value.
 */
fun PropertyFields.toPropertyPair(): Pair<String, String> = key to value

/**
 * Contents are loaded only when present. A taxonomy without them gets null, not an empty page.
 */
suspend fun TaxonomiesConnectionFields.Node.toCatalogTaxonomy(
    block: suspend (TaxonomiesConnectionFields.Contents) -> Page<CatalogContent>
): CatalogTaxonomy =
    CatalogTaxonomy(
        taxonomy.taxonomyFields.id,
        taxonomy.taxonomyFields.name,
        taxonomy.taxonomyFields.alias,
        taxonomy.taxonomyFields.parentId,
        taxonomy.taxonomyFields.description,
        taxonomy.taxonomyFields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        taxonomy.taxonomyFields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        taxonomy.taxonomyFields.properties.associate { it.property.propertyFields.toPropertyPair() },
        contents?.let { block(it) }
    )

fun PropertyComparator.toInput(): PropertyComparatorInput =
    PropertyComparatorInput(direction.toType(), key, valueType.toType())

private fun TaxonomyReferenceFields.toTaxonomyReference(): TaxonomyReference =
    TaxonomyReference(
        id,
        name,
        alias,
        description,
        properties.associate { it.property.propertyFields.toPropertyPair() }
    )

private fun PropertyValueType.toType(): com.raltalor.purple.android.catalog.type.PropertyValueType =
    com.raltalor.purple.android.catalog.type.PropertyValueType.safeValueOf(name)

fun CollectionComparator.toInput(): CollectionComparatorInput =
    CollectionComparatorInput(name?.toInput().toOptional(), property?.toInput().toOptional())

fun PublicationComparator.toInput(): PublicationComparatorInput =
    PublicationComparatorInput(
        index = index?.toInput().toOptional(),
        date = date?.toInput().toOptional(),
        property = property?.toInput().toOptional()
    )

/**
 * Elements other than content elements map to null and are dropped by toElementsPage.
 */
private suspend fun ElementsConnectionFields.Node.toCollectionElement(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): CollectionElement? = onContentElement?.toContentElement(issueStateLoader)

fun PublicationFilter.toInput(): PublicationFilterInput =
    PublicationFilterInput(
        and = and?.map { it.toInput() }.toOptional(),
        or = or?.map { it.toInput() }.toOptional(),
        id = id?.toInput().toOptional(),
        type = type?.toInput().toOptional(),
        name = name?.toInput().toOptional(),
        properties = properties?.toInput().toOptional(),
        contents = contents?.toInput().toOptional()
    )

/**
 * Nested and/or filters are converted recursively.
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
 * Publications are keyed by id, and if two share an id the later one wins. The product tries
 * contents completion first, then repeatable purchase. When it is neither it returns null and
 * toPublicationProductsPage drops it.
 */
fun PublicationProductsConnectionFields.Node.toPublicationProduct(): PublicationProduct? {
    val publications = product.productPublicationsFields.publications.associate {
        it.id to it.toPublicationProductIssues(it.id)
    }
    val publicationProductMetadataFields = product.publicationProductMetadataFields
    return onContentsCompletionProduct?.toContentsCompletionProduct(publications, publicationProductMetadataFields)
        ?: onRepeatableContentPurchaseProduct?.toRepeatableContentPurchaseProduct(
            publications,
            publicationProductMetadataFields
        )
}

fun ResolvedPathFields.OnCollection.toPathSegment(): CatalogCollectionPathSegment =
    CatalogCollectionPathSegment(
        id = collection.collectionSegmentFields.id,
        alias = collection.collectionSegmentFields.alias
    )

fun PublicationProductFilter.toInput(): PublicationProductFilterInput =
    PublicationProductFilterInput(
        and = and?.map { it.toInput() }.toOptional(),
        or = or?.map { it.toInput() }.toOptional(),
        type = type?.toInput().toOptional(),
        id = id?.toInput().toOptional(),
        purchasable = purchasable?.toInput().toOptional(),
        available = available?.toInput().toOptional(),
        properties = properties?.toInput().toOptional()
    )

/**
 * Reads nodes instead of edges. Both come from the same connection.
 */
suspend fun CollectionsConnectionFields.toCollectionPage(
    transform: suspend (CollectionsConnectionFields.Node) -> CatalogCollection
): Page<CatalogCollection> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        nodes.map { transform(it) }
    }

/**
 * The total count comes from the server and can exceed the number of issues on this page.
 */
fun ProductPublicationsFields.Publication.toPublicationProductIssues(publicationId: String): PublicationProductIssues =
    PublicationProductIssues(
        publicationId,
        issues.edges.map { it.node.toUnlockableIssue() },
        issues.totalCount
    )

fun ContentComparator.toInput(): ContentComparatorInput =
    ContentComparatorInput(
        name = name?.toInput().toOptional(),
        index = index?.toInput().toOptional(),
        publicationDate = publicationDate?.toInput().toOptional(),
        property = property?.toInput().toOptional()
    )

/**
 * Local and schema names differ here, so this maps each constant explicitly instead of going
 * through safeValueOf by name.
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

private suspend fun ElementsConnectionFields.OnContentElement.toContentElement(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): ContentElement? {
    // The element is skipped, not failed, when the content node is missing or its type is none of
    // issue, post or bundle.
    val contentFields = contentElement.contentElementFields.content?.node?.contentFields ?: return null
    val content = contentFields.toCatalogContent(issueStateLoader) ?: return null
    // The element id is the content id, and the type is always the fixed string "CONTENT".
    return ContentElement(content.id, "CONTENT", contentElement.contentElementFields.name, content)
}

fun PublicationProductTypeFilter.toInput(): PublicationProductTypeFilterInput =
    PublicationProductTypeFilterInput(not.toOptional(), value.toType().toOptional())

/**
 * Nested and/or filters are converted recursively; every absent criterion stays absent in the
 * input.
 */
fun ContentFilter.toInput(): ContentFilterInput =
    ContentFilterInput(
        and = and?.map { it.toInput() }.toOptional(),
        or = or?.map { it.toInput() }.toOptional(),
        id = id?.toInput().toOptional(),
        alias = alias?.toInput().toOptional(),
        externalId = externalId?.toInput().toOptional(),
        contentType = contentType?.toInput().toOptional(),
        publicationDate = publicationDate?.toInput().toOptional(),
        access = access?.toInput().toOptional(),
        purchasable = purchasable?.toInput().toOptional(),
        path = path?.toInput().toOptional(),
        name = name?.toInput().toOptional(),
        authors = authors?.toInput().toOptional(),
        publication = publication?.toInput().toOptional(),
        properties = properties?.toInput().toOptional(),
        taxonomies = taxonomies?.toInput().toOptional()
    )

suspend fun PublicationProductsConnectionFields.toPublicationProductsPage(): Page<PublicationProduct> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        // Products of an unknown kind are dropped here; see toPublicationProduct.
        edges.mapNotNull { it.node.toPublicationProduct() }
    }

fun ContentListContentFilter.toInput(): ContentListContentFilterInput =
    ContentListContentFilterInput(operation?.toType().toOptional(), filter.toInput())

/**
 * UNKNOWN__ falls back to KIOSK, so a publication type the client does not know is treated as a
 * kiosk.
 */
private fun com.raltalor.purple.android.catalog.type.PublicationType.toPublicationType(): PublicationType =
    when (this) {
        com.raltalor.purple.android.catalog.type.PublicationType.KIOSK -> PublicationType.KIOSK
        com.raltalor.purple.android.catalog.type.PublicationType.CHANNEL -> PublicationType.CHANNEL
        com.raltalor.purple.android.catalog.type.PublicationType.UNKNOWN__ -> PublicationType.KIOSK
    }

fun ContentListFilter.toInput(): ContentListFilterInput =
    ContentListFilterInput(
        isEmpty = isEmpty.toOptional(),
        matching = matching?.toInput().toOptional(),
        count = count?.toInput().toOptional()
    )

private fun PublicationType.toType(): com.raltalor.purple.android.catalog.type.PublicationType =
    com.raltalor.purple.android.catalog.type.PublicationType.safeValueOf(name)

/**
 * Returns null when the server content type has no local ContentType of the same name.
 * toPathResolution then leaves the segment out.
 */
fun ResolvedPathFields.OnContent.toPathSegment(): CatalogContentPathSegment? {
    val contentType = content.contentSegmentFields.type.toContentType()
    return if (contentType != null) {
        CatalogContentPathSegment(
            id = content.contentSegmentFields.id,
            type = contentType,
            alias = content.contentSegmentFields.alias
        )
    } else {
        null
    }
}

fun PublicationTypeFilter.toInput(): PublicationTypeFilterInput =
    PublicationTypeFilterInput(not.toOptional(), value.toType().toOptional())

/**
 * Maps the error code by name and falls back to [EntitlementError.Code.UNKNOWN].
 */
fun EntitlementFields.Failure?.toEntitlementErrorCode(): EntitlementError.Code =
    EntitlementError.Code.values().firstOrNull { it.name == this?.code?.rawValue }
        ?: EntitlementError.Code.UNKNOWN

/**
 * Tries issue, post, then bundle results, and returns null for any other kind.
 */
suspend fun SearchResultsConnectionFields.SearchResult.toContentSearchResult(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): ContentSearchResult? =
    onIssueSearchResult?.toIssueSearchResult(issueStateLoader)
        ?: onPostSearchResult?.toPostSearchResult()
        ?: onBundleSearchResult?.toBundleSearchResult()

suspend fun PublicationsConnectionFields.toPublicationsPage(
    transform: suspend (PublicationsConnectionFields.Node) -> CatalogPublication
): Page<CatalogPublication> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { transform(it.node) }
    }

/**
 * Token, issue time and expiry are passed through unchanged.
 */
fun EntitlementFields.Granted.toEntitlement(): Entitlement = Entitlement(token, issuedAt, expiresAt)

fun ContentSearchResultComparator.toInput(): ContentSearchResultComparatorInput =
    ContentSearchResultComparatorInput(
        relevance = relevance?.toInput().toOptional(),
        publicationDate = publicationDate?.toInput().toOptional()
    )

/**
 * A redirect whose type has no local constant becomes null, and toRedirectsPage leaves it out.
 */
fun RedirectFields.toCatalogRedirect(): CatalogRedirect? {
    val redirectType = type.toRedirectType()
    return if (redirectType != null) CatalogRedirect(id, source, redirectType, target, index) else null
}

/**
 * Returns the entitlement only when granted. Otherwise it throws EntitlementError. The message is
 * null when the failure itself is null.
 */
fun EntitlementFields.toEntitlement(): Entitlement =
    granted?.toEntitlement()
        ?: throw EntitlementError(failure.toEntitlementErrorCode(), failure?.message)

/**
 * Matches on the raw server value, so a type the client does not know yields null instead of a
 * fallback.
 */
private fun com.raltalor.purple.android.catalog.type.ContentType.toContentType(): ContentType? =
    ContentType.values().firstOrNull { it.name == rawValue }

fun RedirectFilter.toInput(): RedirectFilterInput =
    RedirectFilterInput(
        and?.map { it.toInput() }.toOptional(),
        or?.map { it.toInput() }.toOptional(),
        source?.toInput().toOptional(),
        target?.toInput().toOptional(),
        type?.toInput().toOptional()
    )

/**
 * Shares the content metadata mapping with createCatalogIssue and createCatalogPost. A change to
 * one usually belongs in all three.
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
        summary = contentMetadataFields.summary,
        access = contentMetadataFields.access.toAccess(),
        purchaseData = contentPurchaseDataFields.purchase.toPurchaseData(),
        properties = contentMetadataFields.properties.associate { it.property.propertyFields.toPropertyPair() },
        thumbnailUrls = contentMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        thumbnails = contentMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        authors = bundleMetadataFields.authors.map { it.author.authorFields.toCatalogAuthor() },
        taxonomies = bundleMetadataFields.taxonomies.map { it.taxonomy.taxonomyReferenceFields.toTaxonomyReference() },
        posts = bundleMetadataFields.posts?.map { item ->
            val content = item.post.content
            val post = createCatalogPost(
                content.contentMetadataFields,
                content.contentPurchaseDataFields,
                content.postMetadataFields
            )
            // Each bundled post is keyed by the id of the post it wraps.
            BundledPost(post.id, post)
        }
    )

private fun ContentType.toType(): com.raltalor.purple.android.catalog.type.ContentType =
    com.raltalor.purple.android.catalog.type.ContentType.safeValueOf(name)

/**
 * Same rule as content segments: an unknown redirect type drops the segment.
 */
fun ResolvedPathFields.OnRedirect.toPathSegment(): CatalogRedirectPathSegment? {
    val redirectType = redirect.redirectSegmentFields.type.toRedirectType()
    return if (redirectType != null) {
        CatalogRedirectPathSegment(
            id = redirect.redirectSegmentFields.id,
            source = redirect.redirectSegmentFields.source,
            type = redirectType,
            target = redirect.redirectSegmentFields.target,
            index = redirect.redirectSegmentFields.index
        )
    } else {
        null
    }
}

/**
 * The arguments are positional, so their order must match the DefaultCatalogIssue constructor
 * exactly. Moving one shifts every value after it.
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
        contentMetadataFields.summary,
        contentMetadataFields.access.toAccess(),
        contentPurchaseDataFields.purchase.toPurchaseData(),
        contentMetadataFields.properties.associate { it.property.propertyFields.toPropertyPair() },
        contentMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        contentMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        previewIssue,
        state,
        issueMetadataFields.contentLength,
        issueMetadataFields.pageCount
    )

fun ContentTypeFilter.toInput(): ContentTypeFilterInput =
    ContentTypeFilterInput(not.toOptional(), value.toType().toOptional())

private fun com.raltalor.purple.android.catalog.type.RedirectType.toRedirectType(): RedirectType? =
    RedirectType.values().firstOrNull { it.name == rawValue }

/**
 * Optional image and resource lists stay null when absent, while authors and taxonomies are always
 * lists.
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
        summary = contentMetadataFields.summary,
        access = contentMetadataFields.access.toAccess(),
        purchaseData = contentPurchaseDataFields.purchase.toPurchaseData(),
        properties = contentMetadataFields.properties.associate { it.property.propertyFields.toPropertyPair() },
        thumbnailUrls = contentMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        thumbnails = contentMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        title = postMetadataFields.title,
        subtitle = postMetadataFields.subtitle,
        authors = postMetadataFields.authors.map { it.author.authorFields.toCatalogAuthor() },
        taxonomies = postMetadataFields.taxonomies.map { it.taxonomy.taxonomyReferenceFields.toTaxonomyReference() },
        teaserImages = postMetadataFields.teaserImages?.map { it.image.postImageFields.toCatalogPostImage() },
        images = postMetadataFields.images?.map { it.image.postImageFields.toCatalogPostImage() },
        teaserText = postMetadataFields.teaserText,
        text = postMetadataFields.text,
        teaserResources = postMetadataFields.teaserResources?.map { it.resource.resourceFields.toCatalogResource() },
        resources = postMetadataFields.resources?.map { it.resource.resourceFields.toCatalogResource() }
    )

fun PublicationProductsConnectionFields.OnContentsCompletionProduct.toContentsCompletionProduct(
    publications: Map<String, PublicationProductIssues>,
    publicationProductMetadataFields: PublicationProductMetadataFields
): ContentsCompletionProduct =
    ContentsCompletionProduct(
        publicationProductMetadataFields.id,
        publicationProductMetadataFields.name,
        publicationProductMetadataFields.description,
        publicationProductMetadataFields.isActive,
        publicationProductMetadataFields.productId,
        contentsCompletion.contentsCompletionFields.includesFutureIssues,
        publicationProductMetadataFields.index,
        contentsCompletion.contentsCompletionFields.includesBackIssues,
        publicationProductMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        publicationProductMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        publicationProductMetadataFields.properties.associate { it.property.propertyFields.toPropertyPair() },
        publications
    )

private fun RedirectType.toType(): com.raltalor.purple.android.catalog.type.RedirectType =
    com.raltalor.purple.android.catalog.type.RedirectType.safeValueOf(name)

/**
 * The preview shares the full issue's version and page count. Only the id, which gets the prefix,
 * and the content length, which is the preview length, differ.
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
        issueMetadataFields.pageCount,
        state
    )

suspend fun ContentsConnectionFields.toContentsPage(
    transform: suspend (ContentsConnectionFields.Node) -> CatalogContent?
): Page<CatalogContent> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        // Nodes that transform maps to null are dropped without adjusting totalCount.
        edges.mapNotNull { transform(it.node) }
    }

fun RedirectTypeFilter.toInput(): RedirectTypeFilterInput =
    RedirectTypeFilterInput(not.toOptional(), value.toType().toOptional())

private fun Access.toType(): com.raltalor.purple.android.catalog.type.Access =
    com.raltalor.purple.android.catalog.type.Access.safeValueOf(name)

/**
 * Dates become epoch milliseconds. A missing end date stays null and is not replaced with a
 * default.
 */
fun AppSubscriptionFields.Period.toCurrentPeriod(): CurrentPeriod =
    CurrentPeriod(
        isActive,
        isCancelled,
        startDate.toDate().time,
        endDate?.toDate()?.time,
        isTrial
    )

suspend fun RedirectsConnectionFields.toRedirectsPage(): Page<CatalogRedirect> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        edges.mapNotNull { it.node.redirect.redirectFields.toCatalogRedirect() }
    }

fun AccessFilter.toInput(): AccessFilterInput =
    AccessFilterInput(not.toOptional(), value.toType().toOptional())

/**
 * The publication entity defaults to one built from the issue's own publication; callers that
 * already hold one can pass it in.
 */
fun IssueDetailsFields.Issue.toIssueEntity(
    catalogPublication: PublicationEntity = publication.toPublicationEntity()
): IssueEntity {
    // Only the first property with this key counts. The icon is disabled only when that value is
    // exactly "true", lowercase; any other value or a missing key leaves it enabled.
    val isShareIconDisabled = properties.map { it.property.propertyFields }
        .firstOrNull { it.key == "contentShareIconDisabled" }
        ?.value == "true"
    return IssueEntity(
        id,
        version,
        name,
        alias,
        description,
        IssueType.ISSUE,
        contentLength,
        publicationDate.toDate().time,
        access != com.raltalor.purple.android.catalog.type.Access.FREE,
        purchase.isPurchasable,
        purchase.options.mapNotNull { option ->
            CatalogPurchaseOption.values().firstOrNull { it.name == option.rawValue }
        }.toSet(),
        externalId,
        publication.id,
        false,
        access == com.raltalor.purple.android.catalog.type.Access.HIDDEN,
        isShareIconDisabled = isShareIconDisabled,
        properties = properties.associate { it.property.propertyFields.toPropertyPair() },
        publication = catalogPublication,
        resources = resources.issueResourcesFields.resources.map {
            // Issue resources carry the issue id and no preview id.
            it.resource.issueResourceFields.toIssueResourceEntity(issueId = id)
        }
    )
}

fun RelevanceComparator.toInput(): RelevanceComparatorInput = RelevanceComparatorInput(direction.toType())

/**
 * A unit without a local constant of the same name falls back to DAY.
 */
fun AppSubscriptionFields.Unlocks.toAdditionalBackIssueUnlocks(): AppSubscriptionAdditionalBackIssueUnlocks =
    AppSubscriptionAdditionalBackIssueUnlocks(
        count,
        AppSubscriptionAdditionalBackIssueUnlocksUnit.values().firstOrNull { it.name == unit.rawValue }
            ?: AppSubscriptionAdditionalBackIssueUnlocksUnit.DAY
    )

fun PublicationProductsConnectionFields.OnRepeatableContentPurchaseProduct.toRepeatableContentPurchaseProduct(
    publications: Map<String, PublicationProductIssues>,
    publicationProductMetadataFields: PublicationProductMetadataFields
): RepeatableContentPurchaseProduct =
    RepeatableContentPurchaseProduct(
        publicationProductMetadataFields.id,
        publicationProductMetadataFields.name,
        publicationProductMetadataFields.description,
        publicationProductMetadataFields.isActive,
        publicationProductMetadataFields.productId,
        publicationProductMetadataFields.index,
        publicationProductMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        publicationProductMetadataFields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        publicationProductMetadataFields.properties.associate { it.property.propertyFields.toPropertyPair() },
        publications
    )

fun AppSettingsConnectionFields.Setting.toCatalogAppSetting(): CatalogAppSetting = CatalogAppSetting(key, value)

/**
 * Callers set exactly one of the two ids, depending on whether the resource belongs to the issue
 * or to its preview.
 */
private fun IssueResourceFields.toIssueResourceEntity(
    issueId: String? = null,
    previewIssueId: String? = null
): IssueResourceEntity =
    IssueResourceEntity(
        path,
        url,
        size,
        if (type == com.raltalor.purple.android.catalog.type.ResourceType.CONTENT_BUNDLE) {
            CatalogIssueContentType.CONTENT_BUNDLE
        } else {
            CatalogIssueContentType.ASSET
        },
        issueId,
        previewIssueId
    )

private fun OAuthConfigFields.Endpoints.toOAuthEndpoints(): OAuthEndpoints =
    OAuthEndpoints(authorizationEndpoint, tokenEndpoint)

fun AppSettingFilter.toInput(): AppSettingFilterInput =
    AppSettingFilterInput(
        and?.map { it.toInput() }.toOptional(),
        or?.map { it.toInput() }.toOptional(),
        key?.toInput().toOptional()
    )

/**
 * Results that transform maps to null, such as unknown result kinds, are dropped.
 */
suspend fun SearchResultsConnectionFields.toSearchResultsPage(
    transform: suspend (SearchResultsConnectionFields.Node) -> ContentSearchResult?
): Page<ContentSearchResult> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        nodes.mapNotNull { transform(it) }
    }

suspend fun AppSettingsConnectionFields.toAppSettingsPage(): Page<CatalogAppSetting> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { it.node.toCatalogAppSetting() }
    }

/**
 * The preview id is derived from the full issue's id, and the preview reuses that issue's
 * publication entity.
 */
fun IssueDetailsFields.Issue.toPreviewIssueEntity(issue: IssueEntity, previewContentLength: Long): PreviewIssueEntity {
    val previewIssueId = issue.id.toPreviewIssueId()
    return PreviewIssueEntity(
        previewIssueId,
        version,
        previewContentLength,
        issue.id,
        issue.publication.id,
        issue.publication,
        issue,
        resources.issueResourcesFields.previewResources.map {
            // Preview resources carry only the preview id; their issue id stays null. This is the
            // opposite of the full issue's resources.
            it.resource.issueResourceFields.toIssueResourceEntity(previewIssueId = previewIssueId)
        }
    )
}

private fun OAuthConfigFields.Logout.toOAuthLogout(): OAuthLogout = OAuthLogout(endpoint, redirectUri)

private fun AuthenticationQuery.OnOAuth.toAuthenticationConfig(): AuthenticationConfig.OAuth =
    AuthenticationConfig.OAuth(
        OAuthConfig(
            config.settings.oAuthConfigFields.endpoints.toOAuthEndpoints(),
            config.settings.oAuthConfigFields.clientAuthentication.toClientAuthentication(),
            config.settings.oAuthConfigFields.logout.toOAuthLogout()
        )
    )

private fun IssueDetailsFields.Publication.toPublicationEntity(): PublicationEntity =
    PublicationEntity(
        id,
        name,
        type.toPublicationType(),
        tableOfContents.enabled,
        CatalogPublicationTocStyle.valueOf(tableOfContents.style.rawValue),
        properties.associate { it.property.propertyFields.toPropertyPair() }
    )

fun StringComparator.toInput(): StringComparatorInput = StringComparatorInput(direction.toType())

private fun AuthenticationQuery.OnExternal.toAuthenticationConfig(): AuthenticationConfig.External =
    AuthenticationConfig.External(config.settings.url)

fun DateComparator.toInput(): DateComparatorInput = DateComparatorInput(direction.toType())

fun StringFilter.toInput(): StringFilterInput =
    StringFilterInput(not.toOptional(), operation?.toType().toOptional(), value.toOptional())

private fun AuthenticationQuery.OnWeb.toAuthenticationConfig(): AuthenticationConfig.Web =
    AuthenticationConfig.Web(config.settings.url)

fun DateFilter.toInput(): DateFilterInput =
    DateFilterInput(not.toOptional(), operation?.toType().toOptional(), value)

private fun StringOperation.toType(): com.raltalor.purple.android.catalog.type.StringOperation =
    com.raltalor.purple.android.catalog.type.StringOperation.safeValueOf(name)

/**
 * Variants are checked as OAuth, web, then external. Anything else, including an unknown kind,
 * yields None.
 */
fun AuthenticationQuery.Authentication.toAuthenticationConfig(): AuthenticationConfig =
    onOAuth?.toAuthenticationConfig()
        ?: onWeb?.toAuthenticationConfig()
        ?: onExternal?.toAuthenticationConfig()
        ?: AuthenticationConfig.None

private fun DateOperation.toType(): com.raltalor.purple.android.catalog.type.DateOperation =
    com.raltalor.purple.android.catalog.type.DateOperation.safeValueOf(name)

fun SubscriptionComparator.toInput(): SubscriptionComparatorInput =
    SubscriptionComparatorInput(index?.toInput().toOptional(), property?.toInput().toOptional())

/**
 * An unknown subscription type falls back to AUTORENEWABLE and an unknown duration to ONE_MONTH.
 * Each publication inherits the subscription's full-access flag.
 */
fun AppSubscriptionsConnectionFields.Node.toAppSubscription(): AppSubscription {
    val fields = subscription.appSubscriptionFields
    return AppSubscription(
        fields.id,
        fields.name,
        fields.description,
        SubscriptionType.values().firstOrNull { it.name == fields.type.rawValue } ?: SubscriptionType.AUTORENEWABLE,
        SubscriptionDuration.values().firstOrNull { it.name == fields.duration.rawValue }
            ?: SubscriptionDuration.ONE_MONTH,
        fields.isAutoRenewing,
        fields.productId,
        fields.isPurchasable,
        fields.additionalBackIssueUnlocks.toAdditionalBackIssueUnlocks(),
        fields.isFullAccess,
        fields.deviceLimit.toDeviceLimit(),
        fields.currentPeriod?.toCurrentPeriod(),
        fields.freeTrial.toFreeTrial(),
        fields.thumbnails.associate { it.thumbnail.thumbnailFields.toThumbnailUrlPair() },
        fields.thumbnails.associate { it.thumbnail.thumbnailFields.toCatalogThumbnailPair() },
        fields.properties.associate { it.property.propertyFields.toPropertyPair() },
        publications.associate { it.id to PublicationSubscription(it.id, fields.isFullAccess) }
    )
}

private fun Direction.toType(): com.raltalor.purple.android.catalog.type.Direction =
    com.raltalor.purple.android.catalog.type.Direction.safeValueOf(name)

fun SubscriptionFilter.toInput(): SubscriptionFilterInput =
    SubscriptionFilterInput(
        and = and?.map { it.toInput() }.toOptional(),
        or = or?.map { it.toInput() }.toOptional(),
        id = id?.toInput().toOptional(),
        purchasable = purchasable?.toInput().toOptional(),
        publication = publication?.toInput().toOptional(),
        properties = properties?.toInput().toOptional()
    )

fun AuthorsFilter.toInput(): AuthorsFilterInput =
    AuthorsFilterInput(
        isEmpty = isEmpty.toOptional(),
        operation = operation?.toType().toOptional(),
        name = name?.toInput().toOptional(),
        email = email?.toInput().toOptional()
    )

/**
 * Non-content elements and content of an unknown type are dropped; see toContentElement.
 */
suspend fun ElementsConnectionFields.toElementsPage(
    issueStateLoader: suspend (publicationId: String, issueId: String, version: Int) -> CatalogIssueState
): Page<CollectionElement> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        edges.mapNotNull { it.node.toCollectionElement(issueStateLoader) }
    }

suspend fun AppSubscriptionsConnectionFields.toSubscriptionPage(): Page<AppSubscription> =
    paging.pageInfo.pageInfoFields.toCatalogPage(totalCount) {
        edges.map { it.node.toAppSubscription() }
    }

fun BooleanFilter.toInput(): BooleanFilterInput = BooleanFilterInput(value)

fun AppSubscriptionFields.Devices.toDeviceLimit(): DeviceLimit = DeviceLimit(count, period, unit)

fun TaxonomyComparator.toInput(): TaxonomyComparatorInput =
    TaxonomyComparatorInput(
        name?.toInput().toOptional(),
        alias?.toInput().toOptional(),
        property?.toInput().toOptional()
    )

/**
 * The bundle's posts are mapped as full post results, each with its own highlight.
 */
private fun SearchResultsConnectionFields.OnBundleSearchResult.toBundleSearchResult(): BundleSearchResult =
    BundleSearchResult(
        bundle = bundleSearchResult.bundleSearchResultFields.bundle.toCatalogBundle(),
        posts = bundleSearchResult.bundleSearchResultFields.posts.map {
            it.post.postSearchResultFields.toPostSearchResult()
        }
    )

private fun OAuthConfigFields.OnNone.toClientAuthentication(): OAuthClientAuthentication.None =
    OAuthClientAuthentication.None

fun TaxonomyFilter.toInput(): TaxonomyFilterInput =
    TaxonomyFilterInput(
        and = and?.map { it.toInput() }.toOptional(),
        or = or?.map { it.toInput() }.toOptional(),
        externalId = externalId?.toInput().toOptional(),
        name = name?.toInput().toOptional(),
        id = id?.toInput().toOptional(),
        type = type?.toInput().toOptional(),
        properties = properties?.toInput().toOptional(),
        contents = contents?.toInput().toOptional()
    )

/**
 * An access level without a local constant of the same name falls back to FREE.
 */
private fun com.raltalor.purple.android.catalog.type.Access.toAccess(): Access =
    Access.values().firstOrNull { it.name == rawValue } ?: Access.FREE

private fun OAuthConfigFields.OnCredentials.toClientAuthentication(): OAuthClientAuthentication.Credentials =
    OAuthClientAuthentication.Credentials(clientId, clientSecret, scope, redirectUri)

private fun TaxonomyListContentFilter.toInput(): TaxonomyListContentFilterInput =
    TaxonomyListContentFilterInput(operation?.toType().toOptional(), filter.toInput())
