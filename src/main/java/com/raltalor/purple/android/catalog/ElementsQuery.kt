/*
 * Describes the Elements query: one page of catalog collections, each of which can carry a page of
 * its elements. first and after page the collections. includeElements turns on the nested
 * elementsConnection, and elementsFirst and elementsAfter page that connection. The four content
 * include flags then shape every content reached through an element. The answer sits at
 * catalog.collectionsConnection.fragments.collectionsConnectionFields, the path getCollections
 * reads before it hands each edge to CollectionEdgeToCatalogCollection.
 */
package com.raltalor.purple.android.catalog

import adapters.ElementsQueryDataAdapter
import adapters.ElementsQueryVariablesAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import app.catalog.input.CollectionFilter
import app.catalog.input.CollectionComparator
import app.content.graphql.CollectionsConnectionFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.ElementsQuerySelections

/**
 * One page of collections, each with its elements when includeElements is set. elementsFirst/elementsAfter
 * page the elements apart from the outer first/after cursor.
 */
data class ElementsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<CollectionFilter?> = Optional.Absent,
    val sort: Optional<List<CollectionComparator>?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val includeElements: Optional<Boolean?> = Optional.Absent,
    val elementsFirst: Optional<Int?> = Optional.Absent,
    val elementsAfter: Optional<String?> = Optional.Absent,
    val includeBundledContent: Optional<Boolean?> = Optional.Absent,
    val includeResources: Optional<Boolean?> = Optional.Absent,
    val includeBlocks: Optional<Boolean?> = Optional.Absent,
    val includeHtml: Optional<Boolean?> = Optional.Absent
) : Query<ElementsQuery.Data> {
    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val collectionsConnection: CollectionsConnection
    )

    /**
     * __typename is requested next to the CollectionsConnectionFields spread, so it is kept here
     * while the fragment's fields sit in Fragments.
     */
    data class CollectionsConnection(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Fragment holder that getCollections reads and pages with toCollectionPage.
         */
        data class Fragments(
            val collectionsConnectionFields: CollectionsConnectionFields
        )
    }

    /**
     * Returns a fixed identifier string. It is not computed from OPERATION_DOCUMENT, so editing
     * the document does not change it.
     */
    override fun id(): String = "d9535c6dbd51a6d2af5af83d7579ada3375db4b9acb3a695a7e0c83fa1e9f7ba"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name, Elements, in OPERATION_DOCUMENT.
     */
    override fun name(): String = "Elements"

    /**
     * Writes each constructor field as a JSON variable through ElementsQueryVariablesAdapter.
     * customScalarAdapters is passed on for any custom scalar input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ElementsQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ElementsQueryDataAdapter.obj()

    /**
     * The selection tree the normalized cache uses to store and read this query's records under
     * data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(ElementsQuerySelections.__root)
        .build()

    companion object {
        // The same elementsFirst and elementsAfter pair goes to the elementsConnection of every
        // collection on the page. For example, with first = 10 and elementsAfter set, all ten
        // collections are asked to resume from that one cursor. Element nodes select fields only
        // on ContentElement, so a node of any other type returns just __typename. includeElements
        // defaults to false; when it is unset, elementsConnection is dropped and elementsFirst and
        // elementsAfter have no effect. Every fragment has to stay spread somewhere, because
        // GraphQL rejects unused fragments.
        val OPERATION_DOCUMENT: String = "query Elements(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: CollectionFilter, \$sort: [CollectionComparator!], \$first: Int, \$after: String, \$includeElements: Boolean! = false, \$elementsFirst: Int, \$elementsAfter: String, \$includeBundledContent: Boolean! = false, \$includeResources: Boolean! = false, \$includeBlocks: Boolean! = false, \$includeHtml: Boolean! = false) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { collectionsConnection(filter: \$filter, sort: \$sort, first: \$first, after: \$after) { __typename ...CollectionsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment CollectionsMetadataFields on Collection { id name properties { __typename ...PropertyFields } }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment ContentMetadataFields on Content { id version name description index alias externalId publicationDate unpublishDate access publication { id type } productId properties { __typename ...PropertyFields } thumbnails { __typename ...ThumbnailFields } }  fragment ContentPurchaseDataFields on Content { purchaseData { purchased purchasedBy } }  fragment IssueMetadataFields on Issue { contentLength previewContentLength numberOfPages }  fragment AuthorsFields on Author { name email }  fragment TaxonomySummaryFields on Taxonomy { id name type parentId properties { __typename ...PropertyFields } }  fragment PostBlocksFields on ContentBlock { id type parentId children sequence level html properties { __typename ...PropertyFields } }  fragment ResourceFields on Resource { contentLength id type url properties { __typename ...PropertyFields } }  fragment PostMetadataFields on Post { bundleId postType authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } blocks: content @include(if: \$includeBlocks) { __typename ...PostBlocksFields } previewBlocks: previewContentBlocks @include(if: \$includeBlocks) { __typename ...PostBlocksFields } contentHtml @include(if: \$includeHtml) previewContentHtml @include(if: \$includeHtml) resources @include(if: \$includeResources) { __typename ...ResourceFields } previewResources @include(if: \$includeResources) { __typename ...ResourceFields } }  fragment BundleMetadataFields on Bundle { authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } contents @include(if: \$includeBundledContent) { content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...PostMetadataFields } } }  fragment ContentFields on Content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ... on Issue { __typename ...IssueMetadataFields } ... on Post { __typename ...PostMetadataFields } ... on Bundle { __typename ...BundleMetadataFields } }  fragment ContentElementFields on ContentElement { content { __typename ...ContentFields } sortIndex }  fragment ElementsConnectionFields on CatalogElementsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { element: node { __typename ... on ContentElement { __typename ...ContentElementFields } } } }  fragment CollectionsConnectionFields on CatalogCollectionsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { collection: node { __typename ...CollectionsMetadataFields elementsConnection(first: \$elementsFirst, after: \$elementsAfter) @include(if: \$includeElements) { __typename ...ElementsConnectionFields } } } }"
    }
}
