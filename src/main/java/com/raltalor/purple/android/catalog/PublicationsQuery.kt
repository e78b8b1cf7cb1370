/*
 * Describes the Publications query: one page of catalog publications, each of which can carry a
 * page of its contents. first, after, filter and sort act on the publications. includeContents
 * turns on a nested contentsConnection, which contentFilter, contentSort, contentFirst and
 * contentAfter shape. The four include flags then shape each content reached that way.
 * getPublications reads the answer at
 * catalog.publicationsConnection.fragments.publicationsConnectionFields and converts each node
 * with PublicationToCatalogPublication.
 */
package com.raltalor.purple.android.catalog

import adapters.PublicationsQueryDataAdapter
import adapters.PublicationsQueryVariablesAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSort
import app.catalog.input.DeviceInfo
import app.catalog.input.PublicationFilter
import app.catalog.input.PublicationComparator
import app.content.graphql.PublicationFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.PublicationsQuerySelections

/**
 * One page of publications, each with its contents when includeContents is set. first/after page the
 * publications, contentFirst/contentAfter the contents nested under each one.
 */
data class PublicationsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<PublicationFilter?> = Optional.Absent,
    val sort: Optional<List<PublicationComparator>?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val includeContents: Optional<Boolean?> = Optional.Absent,
    val contentFilter: Optional<ContentFilter?> = Optional.Absent,
    val contentSort: Optional<List<ContentSort>?> = Optional.Absent,
    val contentFirst: Optional<Int?> = Optional.Absent,
    val contentAfter: Optional<String?> = Optional.Absent,
    val includeBundledContent: Optional<Boolean?> = Optional.Absent,
    val includeResources: Optional<Boolean?> = Optional.Absent,
    val includeBlocks: Optional<Boolean?> = Optional.Absent,
    val includeHtml: Optional<Boolean?> = Optional.Absent
) : Query<PublicationsQuery.Data> {
    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val publicationsConnection: PublicationsConnection
    )

    /**
     * Keeps __typename because the document requests it next to the PublicationsConnectionFields
     * spread. The fragment's fields are reached through Fragments.
     */
    data class PublicationsConnection(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Holds the fragment parsed from the PublicationsConnectionFields spread. getPublications
         * reads it through this property and pages it with toPublicationsPage.
         */
        data class Fragments(
            val publicationsConnectionFields: PublicationFields
        )
    }

    /**
     * Returns a fixed identifier string that is not derived from OPERATION_DOCUMENT at run time.
     */
    override fun id(): String = "f5671b97ee0baf08e603ffde5205f5c20c8fd94a8e7f878571b8a49a7be49bde"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name, Publications, in OPERATION_DOCUMENT.
     */
    override fun name(): String = "Publications"

    /**
     * Writes the constructor fields as JSON variables through PublicationsQueryVariablesAdapter,
     * handing customScalarAdapters on for custom scalar input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PublicationsQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = PublicationsQueryDataAdapter.obj()

    /**
     * The selection tree under data. The normalized cache follows it when it writes or reads this
     * query's records.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(PublicationsQuerySelections.__root)
        .build()

    companion object {
        // contentFilter, contentSort, contentFirst and contentAfter go to the contentsConnection
        // of every publication on the page alike, so one cursor resumes all of them together.
        // includeContents defaults to false; when it is unset, the nested connection is dropped
        // and those four variables do nothing. The nested connection reuses
        // ContentsConnectionFields, so issues, posts and bundles inside a publication follow the
        // same include flags. PublicationMetadataFields asks only for currentContentId, not the
        // content itself. Removing a spread requires removing its now unused fragment.
        val OPERATION_DOCUMENT: String = "query Publications(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: PublicationFilter, \$sort: [PublicationComparator!], \$first: Int, \$after: String, \$includeContents: Boolean! = false, \$contentFilter: ContentFilter, \$contentSort: [ContentComparator!], \$contentFirst: Int, \$contentAfter: String, \$includeBundledContent: Boolean! = false, \$includeResources: Boolean! = false, \$includeBlocks: Boolean! = false, \$includeHtml: Boolean! = false) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { publicationsConnection(filter: \$filter, sort: \$sort, first: \$first, after: \$after) { __typename ...PublicationsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment PublicationMetadataFields on Publication { id name description type index language currentContentId thumbnails { __typename ...ThumbnailFields } properties { __typename ...PropertyFields } }  fragment ContentMetadataFields on Content { id version name description index alias externalId publicationDate unpublishDate access publication { id type } productId properties { __typename ...PropertyFields } thumbnails { __typename ...ThumbnailFields } }  fragment ContentPurchaseDataFields on Content { purchaseData { purchased purchasedBy } }  fragment IssueMetadataFields on Issue { contentLength previewContentLength numberOfPages }  fragment AuthorsFields on Author { name email }  fragment TaxonomySummaryFields on Taxonomy { id name type parentId properties { __typename ...PropertyFields } }  fragment PostBlocksFields on ContentBlock { id type parentId children sequence level html properties { __typename ...PropertyFields } }  fragment ResourceFields on Resource { contentLength id type url properties { __typename ...PropertyFields } }  fragment PostMetadataFields on Post { bundleId postType authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } blocks: content @include(if: \$includeBlocks) { __typename ...PostBlocksFields } previewBlocks: previewContentBlocks @include(if: \$includeBlocks) { __typename ...PostBlocksFields } contentHtml @include(if: \$includeHtml) previewContentHtml @include(if: \$includeHtml) resources @include(if: \$includeResources) { __typename ...ResourceFields } previewResources @include(if: \$includeResources) { __typename ...ResourceFields } }  fragment BundleMetadataFields on Bundle { authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } contents @include(if: \$includeBundledContent) { content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...PostMetadataFields } } }  fragment ContentFields on Content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ... on Issue { __typename ...IssueMetadataFields } ... on Post { __typename ...PostMetadataFields } ... on Bundle { __typename ...BundleMetadataFields } }  fragment ContentsConnectionFields on CatalogContentsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { content: node { __typename ...ContentFields } } }  fragment PublicationsConnectionFields on CatalogPublicationsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { publication: node { __typename ...PublicationMetadataFields contentsConnection(filter: \$contentFilter, sort: \$contentSort, first: \$contentFirst, after: \$contentAfter) @include(if: \$includeContents) { __typename ...ContentsConnectionFields } } } }"
    }
}
