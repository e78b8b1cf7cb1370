/*
 * Selections of the mutation that assigns local purchases: it sends appInfo, deviceInfo,
 * accountAccessToken and assignmentMode, and reads a required success flag plus an optional error
 * code and error message.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of AssignLocalPurchasesMutation's document.
 */
object AssignLocalPurchasesSelections {
    val __root: List<CompiledSelection> = listOf(
        field("assignLocalPurchases", obj("AssignLocalPurchasesResult", "!"),
            bool("success", "!"),
            field("errorCode", enumType("AssignLocalPurchasesError")),
            str("errorMessage"),
            args = vars("appInfo", "deviceInfo", "accountAccessToken", "assignmentMode"),
        ),
    )
}
