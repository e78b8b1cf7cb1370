/*
 * Defines an Apollo Kotlin query operation that asks the catalog for its active purchases, scoped
 * by app info, device info and authorization. The three constructor properties are serialized as
 * the request's variables. The data adapter then parses the reply into Data, then Catalog, then a
 * list of PurchaseOption.
 */
package com.raltalor.purple.android.catalog

import app.catalog.input.Authorization
import app.catalog.input.AppInfo
import app.catalog.input.QueryType
import app.catalog.input.DeviceInfo
import adapters.MetadataQueryDataAdapter
import adapters.MetadataQueryVariablesAdapter
import selections.MetadataQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.PurchaseOption

data class AppMetadataQuery(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val authorization: Authorization
) : Query<AppMetadataQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes the whole query object to the variables adapter, so the variables are read from this
     * object's three properties.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        MetadataQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = MetadataQueryDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField
            .Builder(name = "data",
                type = QueryType.type)
            .selections(selections = MetadataQuerySelections.__root)
            .build()

    data class Data(
        val catalog: Catalog
    ) : Query.Data

    data class Catalog(
        val activePurchases: List<PurchaseOption>
    )

    companion object {
        const val OPERATION_ID: String =
                "d2f5b8556feaae14a3bac1f55a63ec6f1a34eb9ad40400ba868a6454a1985b45"

        /**
         * ${'$'} yields a literal dollar sign inside the Kotlin string template. All three
         * variables are declared non-null with !, so each one must be sent with the request.
         */
        val OPERATION_DOCUMENT: String =
        	"query AppMetadata(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}authorization: Authorization!) { catalog(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, authorization: ${'$'}authorization) { activePurchases } }"
        val OPERATION_NAME: String = "AppMetadata"
    }
}
