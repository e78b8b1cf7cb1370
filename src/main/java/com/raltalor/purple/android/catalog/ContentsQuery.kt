/*
 * Describes the Contents query: one page of a catalog contents connection for the given app,
 * device and authorization. The constructor fields become variables. filter, sort and the
 * first/after cursor shape the connection, and the four include flags turn optional parts of each
 * content on or off through @include in the document. The parsed answer nests as Data, then
 * catalog, then contentsConnection, then fragments.contentsConnectionFields, which is the path
 * getContents in GraphQLCatalogRepository follows.
 */
package com.raltalor.purple.android.catalog

import adapters.ContentsQueryDataAdapter
import adapters.ContentsQueryVariablesAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSort
import app.catalog.input.DeviceInfo
import app.content.graphql.ContentsConnectionFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.ContentsQuerySelections

/**
 * One page of contents, filtered and sorted as asked.
 */
data class ContentsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<ContentFilter?> = Optional.Absent,
    val sort: Optional<List<ContentSort>?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val includeBundledContent: Optional<Boolean?> = Optional.Absent,
    val includeResources: Optional<Boolean?> = Optional.Absent,
    val includeBlocks: Optional<Boolean?> = Optional.Absent,
    val includeHtml: Optional<Boolean?> = Optional.Absent
) : Query<ContentsQuery.Data> {
    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val contentsConnection: ContentsConnection
    )

    /**
     * __typename sits beside the fragment holder because the document asks for it next to the
     * ContentsConnectionFields spread. The fragment's own fields live in Fragments, not on this
     * class.
     */
    data class ContentsConnection(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Holds the one fragment parsed from the connection. getContents pages it with
         * toContentsPage.
         */
        data class Fragments(
            val contentsConnectionFields: ContentsConnectionFields
        )
    }

    /**
     * Returns a fixed identifier string instead of deriving one from OPERATION_DOCUMENT at run
     * time, so editing the document leaves this value unchanged.
     */
    override fun id(): String = "4abc3335075a2d3960e5b10416b2013af91ffa329649ba5f681275dd84d1831d"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name, Contents, that follows the query keyword in OPERATION_DOCUMENT.
     */
    override fun name(): String = "Contents"

    /**
     * Writes each constructor field as a JSON variable through ContentsQueryVariablesAdapter,
     * passing customScalarAdapters along for any custom scalar input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ContentsQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ContentsQueryDataAdapter.obj()

    /**
     * The selection tree rooted at data. The normalized cache walks it, and the repository's
     * NetworkFirst policy falls back to that cache when the network request fails.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(ContentsQuerySelections.__root)
        .build()

    companion object {
        // The fragment definitions follow the operation, and each one is spread somewhere in it.
        // GraphQL rejects a document with an unused or undefined fragment, so removing a spread
        // means removing its fragment as well. The include flags default to false. includeBlocks
        // adds blocks and previewBlocks to posts, includeHtml adds both HTML fields,
        // includeResources adds both resource lists, and includeBundledContent adds each bundle's
        // contents. Bundled contents spread PostMetadataFields but not BundleMetadataFields, so a
        // bundle inside a bundle comes back without its own contents.
        val OPERATION_DOCUMENT: String = "query Contents(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: ContentFilter, \$sort: [ContentComparator!], \$first: Int, \$after: String, \$includeBundledContent: Boolean! = false, \$includeResources: Boolean! = false, \$includeBlocks: Boolean! = false, \$includeHtml: Boolean! = false) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { contentsConnection(filter: \$filter, sort: \$sort, first: \$first, after: \$after) { __typename ...ContentsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment ContentMetadataFields on Content { id version name description index alias externalId publicationDate unpublishDate access publication { id type } productId properties { __typename ...PropertyFields } thumbnails { __typename ...ThumbnailFields } }  fragment ContentPurchaseDataFields on Content { purchaseData { purchased purchasedBy } }  fragment IssueMetadataFields on Issue { contentLength previewContentLength numberOfPages }  fragment AuthorsFields on Author { name email }  fragment TaxonomySummaryFields on Taxonomy { id name type parentId properties { __typename ...PropertyFields } }  fragment PostBlocksFields on ContentBlock { id type parentId children sequence level html properties { __typename ...PropertyFields } }  fragment ResourceFields on Resource { contentLength id type url properties { __typename ...PropertyFields } }  fragment PostMetadataFields on Post { bundleId postType authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } blocks: content @include(if: \$includeBlocks) { __typename ...PostBlocksFields } previewBlocks: previewContentBlocks @include(if: \$includeBlocks) { __typename ...PostBlocksFields } contentHtml @include(if: \$includeHtml) previewContentHtml @include(if: \$includeHtml) resources @include(if: \$includeResources) { __typename ...ResourceFields } previewResources @include(if: \$includeResources) { __typename ...ResourceFields } }  fragment BundleMetadataFields on Bundle { authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } contents @include(if: \$includeBundledContent) { content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...PostMetadataFields } } }  fragment ContentFields on Content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ... on Issue { __typename ...IssueMetadataFields } ... on Post { __typename ...PostMetadataFields } ... on Bundle { __typename ...BundleMetadataFields } }  fragment ContentsConnectionFields on CatalogContentsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { content: node { __typename ...ContentFields } } }"
    }
}
