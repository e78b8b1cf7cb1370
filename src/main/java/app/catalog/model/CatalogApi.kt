/*
 * Declares the catalog operations as methods that each return a generated GraphQL query or
 * mutation object, not decoded data. Methods that page share one shape: first is an optional Int
 * count and after is an optional String cursor. They pair this with a nullable filter, and some
 * also take a nullable sort list. fetchProduct, fetchContents, queryPublications, queryTaxonomies,
 * queryCollectionsWithElements and searchContent end with the same four flags, in the same order:
 * includeBundledContent, includeResources, includeBlocks and includeHtml. The interface imposes no
 * order on calls, including the session methods.
 */
package app.catalog.model

import app.catalog.input.ConsumeOptions
import app.catalog.input.SubscriptionFilter
import app.catalog.input.SubscriptionComparator
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSearchResultComparator
import app.catalog.input.ContentSort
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
import com.raltalor.purple.android.catalog.AppStatusQuery
import com.raltalor.purple.android.catalog.AssignLocalPurchasesMutation
import com.raltalor.purple.android.catalog.CatalogQuery
import com.raltalor.purple.android.catalog.ContentsQuery
import com.raltalor.purple.android.catalog.SubscriptionsQuery
import com.raltalor.purple.android.catalog.ConsumeReceiptsMutation
import com.raltalor.purple.android.catalog.ElementsQuery
import com.raltalor.purple.android.catalog.RedirectsQuery
import com.raltalor.purple.android.catalog.LocalIssueDetailsQuery
import com.raltalor.purple.android.catalog.LoginMutation
import com.raltalor.purple.android.catalog.LoginWithExternalTokenMutation
import com.raltalor.purple.android.catalog.LogoutMutation
import com.raltalor.purple.android.catalog.LookupPathSegmentsQuery
import com.raltalor.purple.android.catalog.MenusQuery
import com.raltalor.purple.android.catalog.AppMetadataQuery
import com.raltalor.purple.android.catalog.AppSettingsQuery
import com.raltalor.purple.android.catalog.ProductsQuery
import com.raltalor.purple.android.catalog.PublicationsQuery
import com.raltalor.purple.android.catalog.IssueSyncQuery
import com.raltalor.purple.android.catalog.RefreshAccessTokenMutation
import com.raltalor.purple.android.catalog.SearchQuery
import com.raltalor.purple.android.catalog.SubscriptionsByCodesQuery
import com.raltalor.purple.android.catalog.TaxonomiesQuery
import com.raltalor.purple.android.catalog.VerifyTokenMutation
import com.raltalor.purple.android.catalog.type.AssignmentMode

/**
 * Each method takes optional inputs and returns a GraphQL query or mutation object, the
 * operation that its name and return type tell.
 */
internal interface CatalogApi {

    /**
     * Takes a filter and the first/after pair, but no sort list.
     */
    fun fetchAppSettings(
        filter: AppSettingFilter?,
        first: Int?,
        after: String?
    ): AppSettingsQuery

    /**
     * The code list is non-null but may be empty, and its size has no bound here.
     */
    fun fetchSubscriptionsByCodes(subscriptionCodes: List<String>): SubscriptionsByCodesQuery

    /**
     * AssignmentMode is the only input and is required.
     */
    fun assignLocalPurchases(assignmentMode: AssignmentMode): AssignLocalPurchasesMutation

    /**
     * Has no parameters, so the caller supplies no input to this query.
     */
    fun fetchAppStatus(): AppStatusQuery

    /**
     * Takes only the access token. Compare logout, which needs both the access token and the
     * refresh token.
     */
    fun verifyToken(accessToken: String): VerifyTokenMutation

    /**
     * Takes the path as a list of separate String segments, not as one joined String.
     */
    fun resolvePath(pathSegments: List<String>): LookupPathSegmentsQuery

    /**
     * The content-prefixed arguments form a second filter, sort and page set for nested contents,
     * separate from the publication-level set. queryTaxonomies repeats this parameter list
     * exactly.
     */
    fun queryPublications(
        filter: PublicationFilter?,
        sort: List<PublicationComparator>?,
        first: Int?,
        after: String?,
        includeContents: Boolean?,
        contentFilter: ContentFilter?,
        contentSort: List<ContentSort>?,
        contentFirst: Int?,
        contentAfter: String?,
        includeBundledContent: Boolean?,
        includeResources: Boolean?,
        includeBlocks: Boolean?,
        includeHtml: Boolean?
    ): PublicationsQuery

    /**
     * Same parameter shape as queryPublications, but it filters and sorts taxonomies and returns a
     * TaxonomiesQuery.
     */
    fun queryTaxonomies(
        filter: TaxonomyFilter?,
        sort: List<TaxonomyComparator>?,
        first: Int?,
        after: String?,
        includeContents: Boolean?,
        contentFilter: ContentFilter?,
        contentSort: List<ContentSort>?,
        contentFirst: Int?,
        contentAfter: String?,
        includeBundledContent: Boolean?,
        includeResources: Boolean?,
        includeBlocks: Boolean?,
        includeHtml: Boolean?
    ): TaxonomiesQuery

    /**
     * Both credentials are required, non-null Strings.
     */
    fun login(username: String, password: String): LoginMutation

    /**
     * Takes a filter and the first/after pair, with no sort list.
     */
    fun queryRedirects(
        filter: RedirectFilter?,
        first: Int?,
        after: String?
    ): RedirectsQuery

    /**
     * Selects by one required productId instead of a filter or page, and takes the four include
     * flags.
     */
    fun fetchProduct(
        productId: String,
        includeBundledContent: Boolean?,
        includeResources: Boolean?,
        includeBlocks: Boolean?,
        includeHtml: Boolean?
    ): ProductsQuery

    /**
     * Same inputs as fetchIssueSync, but it returns a LocalIssueDetailsQuery.
     */
    fun fetchLocalIssueDetails(
        filter: ContentFilter?,
        after: String?
    ): LocalIssueDetailsQuery

    /**
     * Same inputs as fetchLocalIssueDetails, but it returns an IssueSyncQuery.
     */
    fun fetchIssueSync(
        filter: ContentFilter?,
        after: String?
    ): IssueSyncQuery

    /**
     * Like fetchAppStatus, takes no input at all.
     */
    fun fetchAppMetadata(): AppMetadataQuery

    /**
     * Takes a filter, a sort list and a page, but none of the include flags.
     */
    fun fetchSubscriptions(
        filter: SubscriptionFilter?,
        sort: List<SubscriptionComparator>?,
        first: Int?,
        after: String?
    ): SubscriptionsQuery

    /**
     * elementsFirst and elementsAfter are a second count/cursor pair for elements, independent of
     * first/after.
     */
    fun queryCollectionsWithElements(
        filter: CollectionFilter?,
        sort: List<CollectionComparator>?,
        first: Int?,
        after: String?,
        includeElements: Boolean?,
        elementsFirst: Int?,
        elementsAfter: String?,
        includeBundledContent: Boolean?,
        includeResources: Boolean?,
        includeBlocks: Boolean?,
        includeHtml: Boolean?
    ): ElementsQuery

    /**
     * Filters, sorts and pages contents, and takes the same four include flags as fetchProduct.
     */
    fun fetchContents(
        filter: ContentFilter?,
        sort: List<ContentSort>?,
        first: Int?,
        after: String?,
        includeBundledContent: Boolean?,
        includeResources: Boolean?,
        includeBlocks: Boolean?,
        includeHtml: Boolean?
    ): ContentsQuery

    /**
     * includeItems is the extra flag here. There is no sort list.
     */
    fun queryMenus(
        filter: MenuFilter?,
        first: Int?,
        after: String?,
        includeItems: Boolean?
    ): MenusQuery

    /**
     * receipts is a required, non-null list, while consumeOptions may be null.
     */
    fun consumeReceipts(
        receipts: List<Receipt>,
        consumeOptions: ConsumeOptions?
    ): ConsumeReceiptsMutation

    /**
     * Returns a CatalogQuery. maxUnlockableContents and unlockableContentsFilter add limits on the
     * unlockable contents, with no sort list.
     */
    fun queryPublicationProducts(
        filter: PublicationProductFilter?,
        maxUnlockableContents: Int?,
        unlockableContentsFilter: ContentFilter?,
        first: Int?,
        after: String?
    ): CatalogQuery

    /**
     * Requires both tokens, unlike verifyToken and refreshSession, which each take one.
     */
    fun logout(
        accessToken: String,
        refreshToken: String
    ): LogoutMutation

    /**
     * Takes only the refresh token.
     */
    fun refreshSession(refreshToken: String): RefreshAccessTokenMutation

    /**
     * Takes a single external token instead of a username and password.
     */
    fun loginWithExternalToken(externalToken: String): LoginWithExternalTokenMutation

    /**
     * phrase is the only required input. Two separate sort lists apply: sortPages uses
     * IssuePageComparator and sortResults uses ContentSearchResultComparator.
     */
    fun searchContent(
        phrase: String,
        findAll: Boolean?,
        fuzzy: Boolean?,
        sortPages: List<IssuePageComparator>?,
        sortResults: List<ContentSearchResultComparator>?,
        contentFilter: ContentFilter?,
        first: Int?,
        after: String?,
        includeBundledContent: Boolean?,
        includeResources: Boolean?,
        includeBlocks: Boolean?,
        includeHtml: Boolean?
    ): SearchQuery
}
