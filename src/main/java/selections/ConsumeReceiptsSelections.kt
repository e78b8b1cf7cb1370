/*
 * Selections of the consume receipts mutation: a single non-null Boolean field with no
 * sub-selections, taking appInfo, deviceInfo, receipts and consumeOptions.
 */
package selections

import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of ConsumeReceiptsMutation's document.
 */
object ConsumeReceiptsSelections {
    val __root: List<CompiledSelection> = listOf(
        field("consumeReceipts", CompiledBooleanType.wrap("!"),
            args = vars("appInfo", "deviceInfo", "receipts", "consumeOptions"),
        ),
    )
}
