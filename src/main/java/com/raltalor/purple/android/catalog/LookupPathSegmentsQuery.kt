/*
 * Describes a GraphQL query that resolves a list of path segments against the catalog in one
 * request, plus the nested response types. The Apollo runtime reads the document, id, name and
 * root field from an instance. It calls serializeVariables to write appInfo, deviceInfo,
 * authorization and pathSegments, and parses the reply through adapter() into Data. The reply
 * nests Data, then Catalog, then one LookupPathSegment per returned result, each wrapping a
 * typename and a Fragments holder for PathSegmentFields. Every class here compares and hashes by
 * value over its properties.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.LookupPathSegmentsQueryType
import app.catalog.adapters.LookupPathSegmentsQueryWriter
import app.catalog.input.Authorization
import app.catalog.input.AppInfo
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import selections.LookupPathSegmentsSelections
import app.content.graphql.PathSegmentFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Look up the given path segments in the catalog in a single request.
 */
class LookupPathSegmentsQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization,
    val pathSegments: List<String>
) : Query<LookupPathSegmentsQuery.Data> {
    /**
     * obj() wraps LookupPathSegmentsQueryType so that the JSON object under data is read into the
     * Data tree.
     */
    override fun adapter(): Adapter<Data> = LookupPathSegmentsQueryType.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the writer with this instance. pathSegments fills the [String!]! variable,
        // so neither the list nor any element may be null, and the non-null Kotlin type
        // List<String> already keeps that rule.
        LookupPathSegmentsQueryWriter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root field "data" takes its type from QueryType.type and its field tree from
     * LookupPathSegmentsSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(LookupPathSegmentsSelections.__root)
        .build()

    /**
     * List equality is element-wise and order-sensitive, so segments [a, b] and [b, a] give
     * unequal queries; two empty lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookupPathSegmentsQuery) return false
        if (appInfo != other.appInfo) return false
        if (deviceInfo != other.deviceInfo) return false
        if (authorization != other.authorization) return false
        if (pathSegments != other.pathSegments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appInfo.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + authorization.hashCode()
        // The list hash also depends on element order. An empty list hashes to 1 under the List
        // contract, so in that case this step adds 1 to 31 times the running value.
        result = 31 * result + pathSegments.hashCode()
        return result
    }

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "LookupPathSegmentsQuery(appInfo=$appInfo, " +
            "deviceInfo=$deviceInfo, authorization=$authorization, " +
            "pathSegments=$pathSegments)"

    companion object {
        /**
         * authorization is passed to the catalog field together with app and device info, while
         * pathSegments goes only to lookupPathSegments. PathSegmentFields selects identifier and a
         * matches list whose items pick their fields by __typename from four fragments: taxonomy,
         * collection, content and redirect matches.
         */
        val OPERATION_DOCUMENT: String =
            """
            query LookupPathSegments(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}authorization: Authorization!, ${'$'}pathSegments: [String!]!) { catalog(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, authorization: ${'$'}authorization) { lookupPathSegments(pathSegments: ${'$'}pathSegments) { __typename ...PathSegmentFields } } }  fragment TaxonomyMatchFields on TaxonomyMatch { id taxonomyType name identifier parentIdentifier }  fragment CollectionMatchFields on CollectionMatch { id name }  fragment ContentMatchFields on ContentMatch { id contentType postType }  fragment RedirectMatchFields on RedirectMatch { id identifier redirectType target statusCode }  fragment PathSegmentFields on PathSegmentLookupResult { identifier matches { __typename ... on TaxonomyMatch { __typename ...TaxonomyMatchFields } ... on CollectionMatch { __typename ...CollectionMatchFields } ... on ContentMatch { __typename ...ContentMatchFields } ... on RedirectMatch { __typename ...RedirectMatchFields } } }
            """.trimIndent()

        val OPERATION_ID: String =
            "8562140b29169abd7fbf95600717d3b5530efd9037bf1894a1181966ae19bb75"

        /**
         * Equals the operation name declared after the query keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME: String = "LookupPathSegments"
    }

    /**
     * Holds the server's lookupPathSegments list as returned; its equality and hash follow the
     * list's, so they depend on element order.
     */
    class Catalog(
        val lookupPathSegments: List<LookupPathSegment>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Catalog) return false
            if (lookupPathSegments != other.lookupPathSegments) return false

            return true
        }

        override fun hashCode(): Int = lookupPathSegments.hashCode()

        override fun toString(): String = "Catalog(lookupPathSegments=$lookupPathSegments)"
    }

    /**
     * Top of the parsed response, holding the catalog field whose arguments carry the app, device
     * and authorization data.
     */
    class Data(
        val catalog: Catalog
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (catalog != other.catalog) return false

            return true
        }

        override fun hashCode(): Int = catalog.hashCode()

        override fun toString(): String = "Data(catalog=$catalog)"
    }

    /**
     * __typename names the concrete PathSegmentLookupResult type the server reported, and
     * identifier and matches are read through fragments.pathSegmentFields.
     */
    class LookupPathSegment(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LookupPathSegment) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "LookupPathSegment(__typename=$__typename, " +
                "fragments=$fragments)"

        /**
         * Holds the PathSegmentFields fragment data; equality and hash defer entirely to it.
         */
        class Fragments(
            val pathSegmentFields: PathSegmentFields
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (pathSegmentFields != other.pathSegmentFields) return false

                return true
            }

            override fun hashCode(): Int = pathSegmentFields.hashCode()

            override fun toString(): String = "Fragments(pathSegmentFields=$pathSegmentFields)"
        }
    }
}
