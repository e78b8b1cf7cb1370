/*
 * Turns each CatalogApi call into an Apollo operation object, which it only builds and does not
 * execute. Every operation gets the injected AppInfo and a DeviceInfo fetched fresh through the
 * Provider. Those that act for a user also get the Authorization read from EntitlementManager at
 * the moment of the call. Nullable arguments pass through opt, so null becomes Optional.Absent and
 * is left out of the request rather than sent as null. Several operations, such as login, logout,
 * token refresh and receipt consumption, take no Authorization.
 */
package com.raltalor.purple.android.catalog

import app.catalog.input.AppInfo
import app.catalog.input.SubscriptionFilter
import app.catalog.input.SubscriptionComparator
import app.catalog.input.ConsumeOptions
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSearchResultComparator
import app.catalog.input.ContentSort
import app.catalog.input.DeviceInfo
import app.catalog.input.CollectionFilter
import app.catalog.input.CollectionComparator
import app.catalog.input.TaxonomyFilter
import app.catalog.input.TaxonomyComparator
import app.catalog.input.PublicationFilter
import app.catalog.input.IssuePageComparator
import app.catalog.input.PublicationComparator
import app.catalog.input.MenuFilter
import app.catalog.input.AppSettingFilter
import app.catalog.input.Receipt
import app.catalog.input.RedirectFilter
import app.catalog.input.PublicationProductFilter
import app.catalog.model.CatalogApi
import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.AssignmentMode
import com.raltalor.purple.android.entitlement.EntitlementManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds each catalog operation with the app's AppInfo and DeviceInfo and, where the operation
 * takes one, the signed-in user's Authorization.
 */
internal class CatalogQueryProvider @Inject constructor(
    private val appInfo: AppInfo,
    private val deviceInfo: Provider<DeviceInfo>,
    private val entitlementManager: EntitlementManager,
) : CatalogApi {

    /**
     * For example, first = 20 becomes Present(20), while first = null becomes Absent and no
     * variable is sent; so no operation built here carries an explicit null.
     */
    private fun <T> opt(value: T?): Optional<T> = Optional.presentIfNotNull(value)

    /**
     * This is a getter, not a stored value. Each operation reads
     * entitlementManager.authorization() when it is built, so an operation built before a sign-in
     * or sign-out keeps the Authorization of that moment.
     */
    private val authorization get() = entitlementManager.authorization()

    override fun fetchAppSettings(filter: AppSettingFilter?, first: Int?, after: String?) =
        AppSettingsQuery(appInfo, deviceInfo.get(), authorization, opt(filter), opt(first), opt(after))

    override fun fetchSubscriptionsByCodes(subscriptionCodes: List<String>) =
        SubscriptionsByCodesQuery(appInfo, deviceInfo.get(), authorization, subscriptionCodes)

    /**
     * Sends the current entitlement's access token instead of an Authorization; with no
     * entitlement or no token, orEmpty() passes an empty string.
     */
    override fun assignLocalPurchases(assignmentMode: AssignmentMode) =
        AssignLocalPurchasesMutation(appInfo, deviceInfo.get(), entitlementManager.entitlement?.accessToken.orEmpty(), assignmentMode)

    /**
     * Needs no user: only app and device info go in.
     */
    override fun fetchAppStatus() = AppStatusQuery(appInfo, deviceInfo.get())

    override fun verifyToken(accessToken: String) = VerifyTokenMutation(appInfo, deviceInfo.get(), accessToken)

    override fun resolvePath(pathSegments: List<String>) =
        LookupPathSegmentsQuery(appInfo, deviceInfo.get(), authorization, pathSegments)

    /**
     * Arguments are passed by position, so PublicationsQuery's parameter order must match this
     * list; the compiler would not catch a swap among the four trailing Booleans or between the
     * two List parameters.
     */
    override fun queryPublications(
        filter: PublicationFilter?, sort: List<PublicationComparator>?, first: Int?, after: String?, includeContents: Boolean?,
        contentFilter: ContentFilter?, contentSort: List<ContentSort>?, contentFirst: Int?, contentAfter: String?,
        includeBundledContent: Boolean?, includeResources: Boolean?, includeBlocks: Boolean?, includeHtml: Boolean?,
    ) = PublicationsQuery(
        appInfo, deviceInfo.get(), authorization, opt(filter), opt(sort), opt(first), opt(after), opt(includeContents),
        opt(contentFilter), opt(contentSort), opt(contentFirst), opt(contentAfter),
        opt(includeBundledContent), opt(includeResources), opt(includeBlocks), opt(includeHtml),
    )

    /**
     * Same positional mapping as queryPublications, building TaxonomiesQuery instead.
     */
    override fun queryTaxonomies(
        filter: TaxonomyFilter?, sort: List<TaxonomyComparator>?, first: Int?, after: String?, includeContents: Boolean?,
        contentFilter: ContentFilter?, contentSort: List<ContentSort>?, contentFirst: Int?, contentAfter: String?,
        includeBundledContent: Boolean?, includeResources: Boolean?, includeBlocks: Boolean?, includeHtml: Boolean?,
    ) = TaxonomiesQuery(
        appInfo, deviceInfo.get(), authorization, opt(filter), opt(sort), opt(first), opt(after), opt(includeContents),
        opt(contentFilter), opt(contentSort), opt(contentFirst), opt(contentAfter),
        opt(includeBundledContent), opt(includeResources), opt(includeBlocks), opt(includeHtml),
    )

    /**
     * password is a non-null String here, so opt always yields Present.
     */
    override fun login(username: String, password: String) = LoginMutation(appInfo, deviceInfo.get(), username, opt(password))

    override fun queryRedirects(filter: RedirectFilter?, first: Int?, after: String?) =
        RedirectsQuery(appInfo, deviceInfo.get(), authorization, opt(filter), opt(first), opt(after))

    override fun fetchProduct(
        productId: String, includeBundledContent: Boolean?, includeResources: Boolean?, includeBlocks: Boolean?, includeHtml: Boolean?,
    ) = ProductsQuery(
        appInfo, deviceInfo.get(), authorization, productId,
        opt(includeBundledContent), opt(includeResources), opt(includeBlocks), opt(includeHtml),
    )

    /**
     * Unlike most filters here, a null filter is replaced by a default ContentFilter() rather than
     * left absent, since this query takes the filter unwrapped, not as an Optional.
     */
    override fun fetchLocalIssueDetails(filter: ContentFilter?, after: String?) =
        LocalIssueDetailsQuery(appInfo, deviceInfo.get(), authorization, filter ?: ContentFilter(), opt(after))

    /**
     * Same default-filter rule as fetchLocalIssueDetails.
     */
    override fun fetchIssueSync(filter: ContentFilter?, after: String?) =
        IssueSyncQuery(appInfo, deviceInfo.get(), authorization, filter ?: ContentFilter(), opt(after))

    override fun fetchAppMetadata() = AppMetadataQuery(appInfo, deviceInfo.get(), authorization)

    override fun fetchSubscriptions(filter: SubscriptionFilter?, sort: List<SubscriptionComparator>?, first: Int?, after: String?) =
        SubscriptionsQuery(appInfo, deviceInfo.get(), authorization, opt(filter), opt(sort), opt(first), opt(after))

    override fun queryCollectionsWithElements(
        filter: CollectionFilter?, sort: List<CollectionComparator>?, first: Int?, after: String?, includeElements: Boolean?,
        elementsFirst: Int?, elementsAfter: String?,
        includeBundledContent: Boolean?, includeResources: Boolean?, includeBlocks: Boolean?, includeHtml: Boolean?,
    ) = ElementsQuery(
        appInfo, deviceInfo.get(), authorization, opt(filter), opt(sort), opt(first), opt(after), opt(includeElements),
        opt(elementsFirst), opt(elementsAfter), opt(includeBundledContent), opt(includeResources), opt(includeBlocks), opt(includeHtml),
    )

    override fun fetchContents(
        filter: ContentFilter?, sort: List<ContentSort>?, first: Int?, after: String?,
        includeBundledContent: Boolean?, includeResources: Boolean?, includeBlocks: Boolean?, includeHtml: Boolean?,
    ) = ContentsQuery(
        appInfo, deviceInfo.get(), authorization, opt(filter), opt(sort), opt(first), opt(after),
        opt(includeBundledContent), opt(includeResources), opt(includeBlocks), opt(includeHtml),
    )

    override fun queryMenus(filter: MenuFilter?, first: Int?, after: String?, includeItems: Boolean?) =
        MenusQuery(appInfo, deviceInfo.get(), authorization, opt(filter), opt(first), opt(after), opt(includeItems))

    /**
     * Receipts go in as given, without an Authorization; consumeOptions is left out when null.
     */
    override fun consumeReceipts(receipts: List<Receipt>, consumeOptions: ConsumeOptions?) =
        ConsumeReceiptsMutation(appInfo, deviceInfo.get(), receipts, opt(consumeOptions))

    /**
     * maxUnlockableContents and unlockableContentsFilter limit the contents listed under each
     * product's publications, while filter, first and after page the products themselves.
     */
    override fun queryPublicationProducts(
        filter: PublicationProductFilter?, maxUnlockableContents: Int?, unlockableContentsFilter: ContentFilter?, first: Int?, after: String?,
    ) = CatalogQuery(
        appInfo, deviceInfo.get(), authorization, opt(filter), opt(maxUnlockableContents), opt(unlockableContentsFilter), opt(first), opt(after),
    )

    /**
     * refreshToken is non-null here, so it is always Present.
     */
    override fun logout(accessToken: String, refreshToken: String) =
        LogoutMutation(appInfo, deviceInfo.get(), accessToken, opt(refreshToken))

    /**
     * Takes only the refresh token, with no Authorization.
     */
    override fun refreshSession(refreshToken: String) = RefreshAccessTokenMutation(appInfo, deviceInfo.get(), refreshToken)

    override fun loginWithExternalToken(externalToken: String) =
        LoginWithExternalTokenMutation(appInfo, deviceInfo.get(), externalToken)

    /**
     * phrase is the only required search input; every other argument goes through opt.
     */
    override fun searchContent(
        phrase: String, findAll: Boolean?, fuzzy: Boolean?, sortPages: List<IssuePageComparator>?,
        sortResults: List<ContentSearchResultComparator>?, contentFilter: ContentFilter?, first: Int?, after: String?,
        includeBundledContent: Boolean?, includeResources: Boolean?, includeBlocks: Boolean?, includeHtml: Boolean?,
    ) = SearchQuery(
        appInfo, deviceInfo.get(), authorization, phrase, opt(findAll), opt(fuzzy), opt(sortResults), opt(sortPages),
        opt(contentFilter), opt(first), opt(after), opt(includeBundledContent), opt(includeResources), opt(includeBlocks), opt(includeHtml),
    )
}
