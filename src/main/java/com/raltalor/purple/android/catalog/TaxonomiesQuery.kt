/*
 * Describes one GraphQL query, "Taxonomies", over a catalog's taxonomies connection, in the shape
 * Apollo Kotlin's Query interface expects. A client reads the operation text, name and id from the
 * companion constants. It writes the constructor values as variables through
 * TaxonomiesQueryVariablesAdapter and parses the response through TaxonomiesQueryDataAdapter into
 * Data, then Catalog, then TaxonomiesConnection. The taxonomy payload itself is not modeled here;
 * it arrives as the TaxonomyFields fragment. The include flags and content paging values only
 * shape nested parts of that fragment, through @include directives and the nested
 * contentsConnection arguments in the document.
 */
package com.raltalor.purple.android.catalog

import adapters.TaxonomiesQueryDataAdapter
import adapters.TaxonomiesQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.TaxonomyFields
import selections.ObjectFields
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ContentFilter
import app.catalog.input.ContentSort
import app.catalog.input.DeviceInfo
import app.catalog.input.TaxonomyFilter
import app.catalog.input.TaxonomyComparator
import app.catalog.input.QueryType

/**
 * Only appInfo, deviceInfo and authorization are required, matching the three non-null variables
 * without defaults in OPERATION_DOCUMENT. Every other field defaults to Optional.Absent, which
 * Apollo keeps distinct from Optional.Present(null). For the five include flags, the document
 * declares Boolean! = false, so leaving one absent means false.
 */
data class TaxonomiesQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<TaxonomyFilter?> = Optional.Absent,
    val sort: Optional<List<TaxonomyComparator>?> = Optional.Absent,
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
) : Query<TaxonomiesQuery.Data> {
  /**
   * Returns the full text, including every fragment that TaxonomyFields depends on, so the query
   * stands on its own.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's variables through TaxonomiesQueryVariablesAdapter, matched to the names declared in
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TaxonomiesQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * TaxonomiesQueryDataAdapter reads the response's data object, and obj() wraps it as an
   * object-level adapter.
   */
  override fun adapter(): Adapter<Data> = TaxonomiesQueryDataAdapter.obj()

  /**
   * Gives Apollo the root selection tree, a field named data of QueryType.type, with its
   * selections taken from ObjectFields.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections( ObjectFields.__root)
    .build()

  /**
   * Returns OPERATION_ID, the fixed identifier exposed for this operation alongside the document
   * text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Root of the parsed response; catalog is non-null, mirroring the single catalog selection at
   * the top of the document.
   */
  data class Data(
    val catalog: Catalog
  ) : Query.Data

  data class Catalog(
    val taxonomiesConnection: TaxonomiesConnection
  )

  /**
   * __typename is present because the document selects it before spreading ...TaxonomyFields. The
   * fragment's fields land in fragments.taxonomyFields rather than being flattened into this
   * class.
   */
  data class TaxonomiesConnection(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val taxonomyFields: TaxonomyFields
    )
  }

  companion object {
    const val OPERATION_ID: String = "9484ab044e0802da9ac34c753dfe5eea6f8ccc2305e8786fb1047c64ce18a1d1"

    /**
     * Each $ is written as ${'$'} so Kotlin does not treat the GraphQL variable names as string
     * templates. Under each taxonomy node, contentsConnection is fetched only when includeContents
     * is true; blocks, HTML, resources and bundled contents each follow their own flag. For
     * example, with includeContents false, each taxonomy edge carries only TaxonomyMetadataFields.
     */
    val OPERATION_DOCUMENT: String =
        "query Taxonomies(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}authorization: Authorization!, ${'$'}filter: TaxonomyFilter, ${'$'}sort: [TaxonomyComparator!], ${'$'}first: Int, ${'$'}after: String, ${'$'}includeContents: Boolean! = false , ${'$'}contentFilter: ContentFilter, ${'$'}contentSort: [ContentComparator!], ${'$'}contentFirst: Int, ${'$'}contentAfter: String, ${'$'}includeBundledContent: Boolean! = false , ${'$'}includeResources: Boolean! = false , ${'$'}includeBlocks: Boolean! = false , ${'$'}includeHtml: Boolean! = false ) { catalog(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, authorization: ${'$'}authorization) { taxonomiesConnection(filter: ${'$'}filter, sort: ${'$'}sort, first: ${'$'}first, after: ${'$'}after) { __typename ...TaxonomyFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment TaxonomyMetadataFields on Taxonomy { id name description parentId thumbnails { __typename ...ThumbnailFields } properties { __typename ...PropertyFields } type }  fragment ContentMetadataFields on Content { id version name description index alias externalId publicationDate unpublishDate access publication { id type } productId properties { __typename ...PropertyFields } thumbnails { __typename ...ThumbnailFields } }  fragment ContentPurchaseDataFields on Content { purchaseData { purchased purchasedBy } }  fragment IssueMetadataFields on Issue { contentLength previewContentLength numberOfPages }  fragment AuthorsFields on Author { name email }  fragment TaxonomySummaryFields on Taxonomy { id name type parentId properties { __typename ...PropertyFields } }  fragment PostBlocksFields on ContentBlock { id type parentId children sequence level html properties { __typename ...PropertyFields } }  fragment ResourceFields on Resource { contentLength id type url properties { __typename ...PropertyFields } }  fragment PostMetadataFields on Post { bundleId postType authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } blocks: content @include(if: ${'$'}includeBlocks) { __typename ...PostBlocksFields } previewBlocks: previewContentBlocks @include(if: ${'$'}includeBlocks) { __typename ...PostBlocksFields } contentHtml @include(if: ${'$'}includeHtml) previewContentHtml @include(if: ${'$'}includeHtml) resources @include(if: ${'$'}includeResources) { __typename ...ResourceFields } previewResources @include(if: ${'$'}includeResources) { __typename ...ResourceFields } }  fragment BundleMetadataFields on Bundle { authors { __typename ...AuthorsFields } taxonomies { __typename ...TaxonomySummaryFields } contents @include(if: ${'$'}includeBundledContent) { content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ...PostMetadataFields } } }  fragment ContentFields on Content { __typename ...ContentMetadataFields ...ContentPurchaseDataFields ... on Issue { __typename ...IssueMetadataFields } ... on Post { __typename ...PostMetadataFields } ... on Bundle { __typename ...BundleMetadataFields } }  fragment ContentsConnectionFields on CatalogContentsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { content: node { __typename ...ContentFields } } }  fragment TaxonomyFields on CatalogTaxonomiesConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { taxonomy: node { __typename ...TaxonomyMetadataFields contentsConnection(filter: ${'$'}contentFilter, sort: ${'$'}contentSort, first: ${'$'}contentFirst, after: ${'$'}contentAfter) @include(if: ${'$'}includeContents) { __typename ...ContentsConnectionFields } } } }"

    /**
     * Matches the operation name after the query keyword in OPERATION_DOCUMENT, and name() returns
     * it.
     */
    const val OPERATION_NAME: String = "Taxonomies"
  }
}
