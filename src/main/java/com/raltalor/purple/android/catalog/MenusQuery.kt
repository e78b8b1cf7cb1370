/*
 * Defines a GraphQL query, for the Apollo Kotlin client, that fetches one page of a catalog's
 * menus connection. The constructor values become the query variables, which serializeVariables
 * writes out. The document text, operation id and root selections tell the client what to send and
 * how to read the reply. A parsed reply arrives as Data, which nests Catalog and MenusConnection.
 * The connection's fields are read through the MenuFields fragment.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.QueryAdapter
import app.catalog.adapters.QueryResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.MenuFields
import selections.MenusQuerySelections
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import app.catalog.input.MenuFilter

/**
 * An Optional.Absent variable is left out of the request, while Present(null) sends an explicit
 * null. An absent includeItems therefore falls back to the default of false set in the document.
 */
data class MenusQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<MenuFilter?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val includeItems: Optional<Boolean> = Optional.Absent

) : Query<MenusQuery.Data> {
    companion object QueryDocument {
        fun document(): kotlin.String = "query Menus(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}authorization: Authorization!, ${'$'}filter: MenuFilter, ${'$'}first: Int, ${'$'}after: String, ${'$'}includeItems: Boolean! = false ) { catalog(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, authorization: ${'$'}authorization) { menusConnection(filter: ${'$'}filter, first: ${'$'}first, after: ${'$'}after) { __typename ...MenuFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment PropertyFields on Property { key value }  fragment ThumbnailFields on Thumbnail { kind url properties { __typename ...PropertyFields } }  fragment MenuItemsFields on MenuItem { id sortIndex parentId url name title description target cssClasses properties { __typename ...PropertyFields } thumbnails { __typename ...ThumbnailFields } }  fragment MenuFields on CatalogMenusConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { menu: node { id name properties { __typename ...PropertyFields } menuItems: items @include(if: ${'$'}includeItems) { __typename ...MenuItemsFields } } } }"
    }

    override fun id(): kotlin.String = "dddcf61d456c062b5b23f020d97dd66716e93d98d3955c51778532255344c357"

    override fun name(): kotlin.String = "Menus"

    override fun document(): kotlin.String = QueryDocument.document()

    override fun adapter(): Adapter<Data> = QueryAdapter.obj()

    /**
     * The root field is named data and typed QueryType, and its selection tree comes from
     * MenusQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(MenusQuerySelections.__root).build()

    /**
     * The variables are written by QueryResponseAdapter, which receives this whole query object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        QueryResponseAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val catalog: Catalog
    ) : Query.Data {
        override fun toString(): kotlin.String =
            "Data(catalog=$catalog)"

    }

    data class Catalog(
        val menusConnection: MenusConnection
    ) {
        override fun toString(): kotlin.String =
            "Catalog(menusConnection=$menusConnection)"

    }

    /**
     * __typename is read next to the fragment spread so that the reply carries the concrete type
     * of the connection.
     */
    data class MenusConnection(
        val __typename: kotlin.String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val menuFields: MenuFields
        ) {
            override fun toString(): kotlin.String =
                "Fragments(menuFields=$menuFields)"

        }

        override fun toString(): kotlin.String =
            "MenusConnection(__typename=$__typename, fragments=$fragments)"

    }

}
