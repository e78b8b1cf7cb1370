/*
 * Describes the LocalIssueDetails catalog query to the Apollo runtime. The constructor fields are
 * the variables, LocalIssueDetailsQueryVariablesAdapter writes them, and
 * LocalIssueDetailsQueryDataAdapter parses the reply into Data, Catalog and ContentsConnection. It
 * pages through issues with the same filter, sort and cursor as IssueSync, but its fragment asks
 * for more per issue and for totalCount on the connection. The extra fields include name, alias,
 * externalId, publicationDate, productId, and publication name, type, properties and tocSettings.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.LocalIssueDetailsQueryDataAdapter
import app.catalog.adapters.LocalIssueDetailsQueryVariablesAdapter
import app.catalog.input.Authorization
import app.catalog.input.AppInfo
import app.catalog.input.QueryType
import app.catalog.input.ContentFilter
import app.catalog.input.DeviceInfo
import app.content.graphql.LocalIssueDetailsConnectionFields
import selections.LocalIssueDetailsSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * filter can narrow the catalog but never widen it beyond issues. after is omitted by default
 * (Optional.Absent), so the first request carries no cursor; later pages pass the previous
 * pageInfo endCursor.
 */
data class LocalIssueDetailsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: ContentFilter,
    val after: Optional<String?> = Optional.Absent
) : Query<LocalIssueDetailsQuery.Data> {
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
         * Fragment data sits under fragments.localIssueDetailsConnectionFields, next to the
         * connection's __typename.
         */
        data class Fragments(
            val localIssueDetailsConnectionFields: LocalIssueDetailsConnectionFields
        )
    }

    override fun id(): String = "69c371d9c291880622bf8eacd9a23b29ec8b6c7b35a6818fc8ff86986c8b014c"

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = "LocalIssueDetails"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LocalIssueDetailsQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the data adapter so it reads the response data as a JSON object and maps it to
     * Data.
     */
    override fun adapter(): Adapter<Data> = LocalIssueDetailsQueryDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(LocalIssueDetailsSelections.__root)
        .build()

    companion object {
        // The alias content: node puts each edge's issue under content. The inline fragment on
        // Issue means only Issue nodes receive these fields, and the AND with contentType ISSUE
        // keeps other node types out of the results.
        val QUERY_DOCUMENT: String = "query LocalIssueDetails(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: ContentFilter!, \$after: String) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { contentsConnection(filter: { AND: [\$filter,{ contentType: { value: ISSUE }  } ] } , sort: [{ index: { direction: ASC }  } ], after: \$after) { __typename ...LocalIssueDetailsConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment IssueResourceFields on Resource { contentLength id type url }  fragment IssueResources on Issue { resources { __typename ...IssueResourceFields } previewResources { __typename ...IssueResourceFields } }  fragment LocalIssueDetailsConnectionFields on CatalogContentsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { content: node { __typename ... on Issue { __typename id version name alias externalId contentLength previewContentLength publicationDate access productId properties { __typename ...PropertyFields } publication { id name type properties { __typename ...PropertyFields } tocSettings { pageLabelsEnabled style } } purchaseData { purchased purchasedBy } ...IssueResources } } } }"
    }
}
