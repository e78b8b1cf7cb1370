/*
 * Defines the Apollo query for one page of publication products. Each product comes with its
 * metadata, its publications and a first page of their unlockable contents. Three required inputs
 * identify the app, the device and the caller; the five Optional ones default to Absent and are
 * written as variables by PublicationProductsQueryVariablesAdapter. The response goes through
 * CatalogWrapperAdapter into CatalogQueryResult, whose connection keeps the page's fields inside
 * the PublicationProductsConnectionFields fragment.
 */
package com.raltalor.purple.android.catalog

import adapters.PublicationProductsQueryVariablesAdapter
import app.catalog.adapters.CatalogWrapperAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.ContentFilter
import app.catalog.input.DeviceInfo
import app.catalog.input.PublicationProductFilter
import app.content.graphql.PublicationProductsConnectionFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.CatalogQuerySelections

/**
 * One page of publication products with their unlockable contents. maxUnlockableContents and
 * unlockableContentsFilter concern the contents nested under each product's publications.
 */
data class CatalogQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<PublicationProductFilter?> = Optional.Absent,
    val maxUnlockableContents: Optional<Int?> = Optional.Absent,
    val unlockableContentsFilter: Optional<ContentFilter?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent
) : Query<CatalogQuery.CatalogQueryResult> {
    data class CatalogQueryResult(
        val catalog: CatalogRef
    ) : Query.Data

    data class CatalogRef(
        val publicationProductsConnection: CatalogItemWrapper
    )

    /**
     * typename holds the connection's __typename; everything else about the page is reached
     * through fragments.
     */
    data class CatalogItemWrapper(
        val typename: String,
        val fragments: CatalogItemWrapperFragments
    ) {
        data class CatalogItemWrapperFragments(
            val publicationProductsConnectionFields: PublicationProductsConnectionFields
        )
    }

    override fun id(): String = "29d85c98e14823ce8c8a873eacb58c998f403946e9ba04e1e20bcfe3b7ef22cf"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "Catalog"

    /**
     * An Absent value is left out of the variables JSON, while Present(null) sends an explicit
     * null; CatalogQueryProvider passes only Absent or a non-null Present.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PublicationProductsQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<CatalogQueryResult> = CatalogWrapperAdapter.obj()

    /**
     * Pairs CatalogQuerySelections with the Query root type under data, the top-level response
     * key.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(CatalogQuerySelections.__root)
        .build()

    companion object {
        // filter, first and after page the products. maxUnlockableContents becomes first on each
        // publication's unlockableContentsConnection, whose after is fixed at null, so only the
        // first page of contents comes back per publication. The edges alias node as
        // publicationProduct and unlockableContent, so the response carries those keys instead of
        // node. Every fragment the query spreads, nested ones included, is defined in this one
        // string.
        val OPERATION_DOCUMENT: String = "query Catalog(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: PublicationProductFilter, \$maxUnlockableContents: Int, \$unlockableContentsFilter: ContentFilter, \$first: Int, \$after: String) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { publicationProductsConnection(filter: \$filter, first: \$first, after: \$after) { __typename ...PublicationProductsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment PublicationProductMetadataFields on PublicationProduct { id name description type hidden productId index thumbnails { __typename ...ThumbnailFields } properties { __typename ...PropertyFields } }  fragment PublicationProductsPublication on PublicationProduct { publications { id unlockableContentsConnection(first: \$maxUnlockableContents, after: null, contentFilter: \$unlockableContentsFilter) { pageInfo { __typename ...PageInfoFields } totalCount edges { unlockableContent: node { id name publicationDate productId publicationId thumbnails { __typename ...ThumbnailFields } } } } } }  fragment ContentsCompletionProductFields on ContentsCompletionProduct { includesLatestContent purchased }  fragment RepeatablePurchaseProductFields on RepeatablePurchaseProduct { id }  fragment PublicationProductsConnectionFields on CatalogPublicationProductsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { publicationProduct: node { __typename ...PublicationProductMetadataFields ...PublicationProductsPublication ... on ContentsCompletionProduct { __typename ...ContentsCompletionProductFields } ... on RepeatablePurchaseProduct { __typename ...RepeatablePurchaseProductFields } } } }"
    }
}
