/*
 * Describes the IssueSync catalog query to the Apollo runtime. The constructor fields are the
 * query variables, which serializeVariables writes through IssueSyncQueryWriter, and adapter()
 * reads the response into the nested Data, Catalog and ContentsConnection classes. Each response
 * is one page of issues. Its IssueSyncConnectionFields fragment holds pageInfo with hasNextPage
 * and endCursor, so passing that endCursor as after in a new instance fetches the next page.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.IssueSyncQueryAdapter
import app.catalog.adapters.IssueSyncQueryWriter
import app.catalog.input.Authorization
import app.catalog.input.AppInfo
import app.catalog.input.QueryType
import app.catalog.input.ContentFilter
import app.catalog.input.DeviceInfo
import app.content.graphql.IssueSyncConnectionFields
import selections.IssueSyncSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * after defaults to Optional.Absent, so the $after variable is left out of the request and the
 * connection is read without a cursor.
 */
data class IssueSyncQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: ContentFilter,
    val after: Optional<String?> = Optional.Absent
) : Query<IssueSyncQuery.Data> {
    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val contentsConnection: ContentsConnection
    )

    data class ContentsConnection(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The connection's fields are reached through fragments.issueSyncConnectionFields rather
         * than directly on ContentsConnection.
         */
        data class Fragments(
            val issueSyncConnectionFields: IssueSyncConnectionFields
        )
    }

    /**
     * Fixed operation identifier that the Apollo runtime can send in place of the document text.
     */
    override fun id(): String = "31c1d09abe10b7320a88f1fc1099f162e880a42957c5762dc852090baddd3442"

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = "IssueSync"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        IssueSyncQueryWriter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = IssueSyncQueryAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(IssueSyncSelections.__root)
        .build()

    companion object {
        // The server-side filter is the caller's $filter ANDed with contentType ISSUE, so even a
        // filter that would match other content yields only issues. Results are sorted by index,
        // ascending.
        val QUERY_DOCUMENT: String = "query IssueSync(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: ContentFilter!, \$after: String) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { contentsConnection(filter: { AND: [\$filter,{ contentType: { value: ISSUE }  } ] } , sort: [{ index: { direction: ASC }  } ], after: \$after) { __typename ...IssueSyncConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment IssueResourceFields on Resource { contentLength id type url }  fragment IssueResources on Issue { resources { __typename ...IssueResourceFields } previewResources { __typename ...IssueResourceFields } }  fragment IssueSyncConnectionFields on CatalogContentsConnection { pageInfo { __typename ...PageInfoFields } edges { content: node { __typename ... on Issue { __typename id version access contentLength previewContentLength publication { id } properties { __typename ...PropertyFields } purchaseData { purchased purchasedBy } ...IssueResources } } } }"
    }
}
