/*
 * Describes the ConsumeReceipts mutation to the Apollo runtime. The constructor fields become the
 * operation's variables, and serializeVariables writes them through the variables adapter. The
 * fixed document and id travel with the request, and adapter() reads the single Boolean answer
 * into Data. rootField() gives the selection tree for the normalized cache.
 */
package com.raltalor.purple.android.catalog

import adapters.ConsumeReceiptsMutationDataAdapter
import adapters.ConsumeReceiptsMutationVariablesAdapter
import app.catalog.input.AppInfo
import app.catalog.input.ConsumeOptions
import app.catalog.input.DeviceInfo
import app.catalog.input.LoginSelections
import app.catalog.input.Receipt
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.ConsumeReceiptsSelections

/**
 * Consumes several store receipts in one mutation; consumeOptions may be left out.
 * The answer is whether the receipts were consumed.
 */
data class ConsumeReceiptsMutation(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val receipts: List<Receipt>,
    val consumeOptions: Optional<ConsumeOptions?> = Optional.Absent
) : Mutation<ConsumeReceiptsMutation.Data> {
    /**
     * consumeReceipts is a scalar field in the document, so Data holds the Boolean directly, with
     * no nested selection.
     */
    data class Data(
        val consumeReceipts: Boolean
    ) : Mutation.Data

    override fun id(): String = "b91b1ce81f39d0bac15a54e02aa6c3dbdfba2736f7ef90416d55b43c88dfd909"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name that follows the mutation keyword in OPERATION_DOCUMENT.
     */
    override fun name(): String = "ConsumeReceipts"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ConsumeReceiptsMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ConsumeReceiptsMutationDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = LoginSelections.type
    )
        .selections(ConsumeReceiptsSelections.__root)
        .build()

    companion object {
        // The escaped dollar signs stop Kotlin from treating $appInfo and the other variables as
        // string templates, so they reach the server as written. receipts is typed [Receipt!]!, so
        // the list and each item in it must be non-null, though an empty list is allowed.
        val OPERATION_DOCUMENT: String = "mutation ConsumeReceipts(\$appInfo: AppInfo!, \$deviceInfo: DeviceInfo!, \$receipts: [Receipt!]!, \$consumeOptions: ConsumeOptions) { consumeReceipts(appInfo: \$appInfo, deviceInfo: \$deviceInfo, receipts: \$receipts, consumeOptions: \$consumeOptions) }"
    }
}
