/*
 * Defines a GraphQL query that asks the server for an app's status from an app and a device
 * description, plus the typed result tree Apollo fills in. Apollo calls serializeVariables to
 * write the two inputs as JSON variables, then sends either the document text or the fixed id. It
 * decodes the reply through the adapter from adapter() into Data. The result is a union: AppStatus
 * holds the concrete __typename and one nullable branch per inline fragment in the document. Each
 * branch wraps the model of its named fragment.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.AppStatusDataAdapter
import app.catalog.adapters.ClientInfoAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.AppAvailableFields
import app.content.graphql.AppUnavailableFields
import app.content.graphql.AppUpdateRequiredFields
import selections.AppStatusSelections
import app.catalog.input.AppInfo
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo

/**
 * Both constructor values map to the non-null variables $appInfo and $deviceInfo in the document,
 * and they are the only state that equals, hashCode and toString look at.
 */
class AppStatusQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo
) : Query<AppStatusQuery.Data> {
    /**
     * With false, the object adapter reads the response JSON as it streams instead of buffering it
     * first.
     */
    override fun adapter(): Adapter<Data> = AppStatusDataAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The variable adapter receives the whole query object and reads appInfo and deviceInfo
        // from it, so adding a constructor input also means writing it there.
        ClientInfoAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * A fixed operation identifier that Apollo can send in place of the full text; keep it in step
     * with document, since both name the same operation.
     */
    override fun id(): String = "a41de5def8e1906a807f16609048538b17a6621f4c67cac67595d869451f2336"

    override fun document(): String = document

    /**
     * Gives Apollo the compiled selection tree under the root "data" field, typed from
     * QueryType.type, for work it does on the response outside the adapter.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(AppStatusSelections.__root)
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStatusQuery) return false

        if (appInfo != other.appInfo) return false
        if (deviceInfo != other.deviceInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination, with Int overflow wrapping silently; for example,
        // hashes 2 and 5 give 31 * 2 + 5 = 67.
        var result = appInfo.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        return result
    }

    /**
     * Matches the operation name "AppStatus" declared in document.
     */
    override fun name(): String = "AppStatus"

    override fun toString(): String = "AppStatusQuery(appInfo=$appInfo, deviceInfo=$deviceInfo)"

    companion object {
        /**
         * A getter returning one literal: the operation comes first, then the three fragment
         * definitions it spreads by name. The server needs each definition present, and the
         * adapters must match any field changed here.
         */
        val document: String
            get() = "query AppStatus(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!) { appStatus(appInfo: \$appInfo, deviceInfo: \$deviceInfo) { __typename ... on AppAvailable { __typename ...AppAvailableFields } ... on AppUnavailable { __typename ...AppUnavailableFields } ... on AppUpdateRequired { __typename ...AppUpdateRequiredFields } } }  fragment AppAvailableFields on AppAvailable { config { dynamicResources { lastModified url } entitlementConfig { __typename ... on EntitlementConfig { dummy } ... on OAuthConfig { clientId tokenUrl loginUrl logoutUrl } } sharingConfig { appUrlTemplate contentUrlTemplate } } }  fragment AppUnavailableFields on AppUnavailable { reason }  fragment AppUpdateRequiredFields on AppUpdateRequired { updateUrl }"
    }

    /**
     * Top-level response holder; appStatus is non-null, mirroring the single root field selected
     * by the document.
     */
    class Data(
        val appStatus: AppStatus
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (appStatus != other.appStatus) return false

            return true
        }

        override fun hashCode(): Int = appStatus.hashCode()

        override fun toString(): String = "Data(appStatus=$appStatus)"
    }

    /**
     * The three nullable fields line up with the three inline fragments "... on AppAvailable",
     * "... on AppUnavailable" and "... on AppUpdateRequired". A caller checks __typename or tests
     * which branch is non-null instead of assuming one.
     */
    class AppStatus(
        val __typename: String,
        val asAppAvailable: AsAppAvailable?,
        val asAppUnavailable: AsAppUnavailable?,
        val asAppUpdateRequired: AsAppUpdateRequired?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppStatus) return false

            if (__typename != other.__typename) return false
            if (asAppAvailable != other.asAppAvailable) return false
            if (asAppUnavailable != other.asAppUnavailable) return false
            if (asAppUpdateRequired != other.asAppUpdateRequired) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A null branch adds 0, so with only asAppAvailable set the hash is 31 * (31 * (31 * t
            // + a) + 0) + 0, where t and a are the hashes of __typename and asAppAvailable.
            result = 31 * result + (asAppAvailable?.hashCode() ?: 0)
            result = 31 * result + (asAppUnavailable?.hashCode() ?: 0)
            result = 31 * result + (asAppUpdateRequired?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "AppStatus(__typename=$__typename, asAppAvailable=$asAppAvailable, asAppUnavailable=$asAppUnavailable, asAppUpdateRequired=$asAppUpdateRequired)"
    }

    /**
     * Filled for the AppAvailable case; __typename is repeated because the inline fragment selects
     * it again. fragments carries the app config: dynamic resources, entitlement config and
     * sharing URL templates.
     */
    class AsAppAvailable(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsAppAvailable) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsAppAvailable(__typename=$__typename, fragments=$fragments)"

        /**
         * Groups the named fragment spread AppAvailableFields, whose model type comes from
         * app.content.graphql rather than being nested here.
         */
        class Fragments(
            val appAvailableFields: AppAvailableFields
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (appAvailableFields != other.appAvailableFields) return false

                return true
            }

            override fun hashCode(): Int = appAvailableFields.hashCode()

            override fun toString(): String = "Fragments(appAvailableFields=$appAvailableFields)"
        }
    }

    /**
     * Filled for the AppUnavailable case, whose fragment selects only reason.
     */
    class AsAppUnavailable(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsAppUnavailable) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsAppUnavailable(__typename=$__typename, fragments=$fragments)"

        class Fragments(
            val appUnavailableFields: AppUnavailableFields
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (appUnavailableFields != other.appUnavailableFields) return false

                return true
            }

            override fun hashCode(): Int = appUnavailableFields.hashCode()

            override fun toString(): String = "Fragments(appUnavailableFields=$appUnavailableFields)"
        }
    }

    /**
     * Filled for the AppUpdateRequired case, whose fragment selects only updateUrl.
     */
    class AsAppUpdateRequired(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsAppUpdateRequired) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsAppUpdateRequired(__typename=$__typename, fragments=$fragments)"

        class Fragments(
            val appUpdateRequiredFields: AppUpdateRequiredFields
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (appUpdateRequiredFields != other.appUpdateRequiredFields) return false

                return true
            }

            override fun hashCode(): Int = appUpdateRequiredFields.hashCode()

            override fun toString(): String = "Fragments(appUpdateRequiredFields=$appUpdateRequiredFields)"
        }
    }
}
