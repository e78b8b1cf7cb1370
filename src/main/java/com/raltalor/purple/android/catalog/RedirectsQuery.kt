/*
 * Defines a GraphQL query for Apollo Kotlin that reads one page of redirects from the catalog,
 * scoped by app, device and authorization inputs, with an optional filter and cursor paging.
 * Apollo sends the operation by id() or document(), writes the constructor values as variables
 * through serializeVariables, and parses the reply with adapter() into Data, then Catalog, then
 * RedirectsConnection. The connection's page info, total count and redirect edges are not declared
 * here; they arrive inside fragments.redirectConnectionFields, matching the fragment spread in the
 * document.
 */
package com.raltalor.purple.android.catalog

import adapters.RedirectsQueryResponseAdapter
import adapters.RedirectsQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.RedirectConnectionFields
import selections.RedirectsQuerySelections
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import app.catalog.input.RedirectFilter

public data class RedirectsQuery(
  public val appInfo: AppInfo,
  public val deviceInfo: DeviceInfo,
  public val authorization: Authorization,
  public val filter: Optional<RedirectFilter> = Optional.Absent,
  public val first: Optional<Int?> = Optional.Absent,
  public val after: Optional<String?> = Optional.Absent,
) : Query<RedirectsQuery.Data> {
  public override fun id(): String =
      "a08c6b2376117a8cd7f60fb9ff1128f40b9ba44c4b80f89f4a8aee07f2b936ea"

  public override fun document(): String = document

  public override fun name(): String = "Redirects"

  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(RedirectsQuerySelections.__root).build()

  public override fun adapter(): Adapter<Data> = RedirectsQueryResponseAdapter.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    RedirectsQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val catalog: Catalog,
  ) : Query.Data

  public data class Catalog(
    public val redirectsConnection: RedirectsConnection,
  )

  public data class RedirectsConnection(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val redirectConnectionFields: RedirectConnectionFields,
    )
  }

  public companion object {
    /**
     * The ${'$'} template yields a literal dollar sign for the GraphQL variables, and all three
     * fragments are appended because every spread, including the nested PageInfoFields and
     * RedirectFields, must be defined in the same document.
     */
    public val document: String
      get() =
        "query Redirects(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}authorization: Authorization!, ${'$'}filter: RedirectFilter, ${'$'}first: Int, ${'$'}after: String) { catalog(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, authorization: ${'$'}authorization) { redirectsConnection(filter: ${'$'}filter, first: ${'$'}first, after: ${'$'}after) { __typename ...RedirectConnectionFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment RedirectFields on Redirect { id identifier type target statusCode }  fragment RedirectConnectionFields on CatalogRedirectsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { redirect: node { __typename ...RedirectFields } } }"

  }
}
