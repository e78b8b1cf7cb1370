/*
 * Describes one Apollo GraphQL query that reads a page of app settings from the catalog for a
 * given app, device and authorization. The constructor values become the query variables, which
 * AppSettingsQueryAdapter writes as JSON. The response is parsed by AppSettingsDataAdapter into
 * nested holders, from AppSettingsData down to AppSettingsFragments, that follow the nesting of
 * the selection set in the document text.
 */
package com.raltalor.purple.android.catalog

import adapter.AppSettingsDataAdapter
import adapter.AppSettingsQueryAdapter
import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import app.catalog.input.AppSettingFilter
import selections.AppSettingsQuerySelections
import app.content.graphql.AppSettingsFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The three required inputs match the non-null variables in the document. In Apollo, leaving
 * filter, first or after as Optional.Absent omits that variable from the request, while
 * Optional.Present(null) sends an explicit null.
 */
class AppSettingsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val filter: Optional<AppSettingFilter> = Optional.Absent,
    val first: Optional<Int> = Optional.Absent,
    val after: Optional<String> = Optional.Absent
) : Query<AppSettingsQuery.AppSettingsData> {
    /**
     * Must stay equal to the operation name written after the query keyword in the document text.
     */
    override fun name(): String {
        return "AppSettings"
    }

    override fun document(): String {
        return AppSettingsQueryDocument.document()
    }

    /**
     * Parsing is delegated to AppSettingsDataAdapter, which obj() wraps so that it reads a JSON
     * object into AppSettingsData.
     */
    override fun adapter(): Adapter<AppSettingsData> {
        return AppSettingsDataAdapter.obj()
    }

    /**
     * Gives Apollo the selection tree rooted at a field named data, built from
     * AppSettingsQuerySelections rather than by parsing the document text.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type)
            .selections(AppSettingsQuerySelections.__root)
            .build()
    }

    /**
     * Returns a fixed string rather than deriving one from document() at run time, so editing the
     * document text leaves this value unchanged.
     */
    override fun id(): String {
        return "e78e617e1a29507663d68225bed2480f7024d230368fcde5dae19b5e66ca4058"
    }

    /**
     * The adapter receives this instance and reads the six constructor values from it;
     * customScalarAdapters is passed through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AppSettingsQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Two queries are equal only when all six constructor values are equal, so an Absent filter
     * and a Present(null) filter make different queries.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        if(other !is AppSettingsQuery)
            return false
        val __o = other
        if(appInfo != __o.appInfo) return false
        if(deviceInfo != __o.deviceInfo) return false
        if(authorization != __o.authorization) return false
        if(filter != __o.filter) return false
        if(first != __o.first) return false
        if(after != __o.after) return false
        return true
    }

    /**
     * Folds the six field hashes with multiplier 31 in constructor order, wrapping on Int
     * overflow; if every field hash were 1, the running value goes 32, 993, 30784, 954305,
     * 29583456.
     */
    override fun hashCode(): Int {
        return ((((appInfo.hashCode() * 31 + deviceInfo.hashCode()) * 31 + authorization.hashCode()) * 31 + filter.hashCode()) * 31 + first.hashCode()) * 31 + after.hashCode()
    }

    override fun toString(): String {
        return "AppSettingsQuery(appInfo=${appInfo}, deviceInfo=${deviceInfo}, authorization=${authorization}, filter=${filter}, first=${first}, after=${after})"
    }

    class AppSettingsData(val catalog: AppSettingsCatalog) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is AppSettingsData)
                return false
            val __o = other
            if(catalog != __o.catalog) return false
            return true
        }

        override fun hashCode(): Int {
            return catalog.hashCode()
        }

        override fun toString(): String {
            return "Data(catalog=${catalog})"
        }
    }

    class AppSettingsCatalog(val appSettingsConnection: AppSettingsConnection) {
        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is AppSettingsCatalog)
                return false
            val __o = other
            if(appSettingsConnection != __o.appSettingsConnection) return false
            return true
        }

        override fun hashCode(): Int {
            return appSettingsConnection.hashCode()
        }

        override fun toString(): String {
            return "Catalog(appSettingsConnection=${appSettingsConnection})"
        }
    }

    /**
     * __typename is selected beside the fragment spread, and the fragment's fields are kept in
     * fragments rather than flattened onto this class.
     */
    class AppSettingsConnection(val __typename: String, val fragments: AppSettingsFragments) {
        /**
         * Holds what the AppSettingsFields fragment selects: page info, total count, and edges of
         * key and value pairs.
         */
        class AppSettingsFragments(val appSettingsFields: AppSettingsFields) {
            override fun equals(other: Any?): Boolean {
                if(this === other)
                    return true
                if(other !is AppSettingsFragments)
                    return false
                val __o = other
                if(appSettingsFields != __o.appSettingsFields) return false
                return true
            }

            override fun hashCode(): Int {
                return appSettingsFields.hashCode()
            }

            override fun toString(): String {
                return "Fragments(appSettingsFields=${appSettingsFields})"
            }
        }

        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is AppSettingsConnection)
                return false
            val __o = other
            if(__typename != __o.__typename) return false
            if(fragments != __o.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "AppSettingsConnection(__typename=${__typename}, fragments=${fragments})"
        }
    }

    companion object AppSettingsQueryDocument {
        fun document(): String {
            // appInfo, deviceInfo and authorization go to catalog, while filter, first and after
            // go to appSettingsConnection. Each edge's node is read under the alias appSetting.
            // Paging follows the connection form, where a page's endCursor can be passed back as
            // after while hasNextPage is true.
            return "query AppSettings(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$authorization: Authorization!, \$filter: AppSettingFilter, \$first: Int, \$after: String) { catalog(appInfo: \$appInfo, deviceInfo: \$deviceInfo, authorization: \$authorization) { appSettingsConnection(filter: \$filter, first: \$first, after: \$after) { __typename ...AppSettingsFields } } }  fragment PageInfoFields on PageInfo { hasNextPage endCursor }  fragment AppSettingsFields on CatalogAppSettingsConnection { pageInfo { __typename ...PageInfoFields } totalCount edges { appSetting: node { key value } } }"
        }
    }
}
