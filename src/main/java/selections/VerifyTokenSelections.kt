package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of VerifyTokenMutation's document; the fragments it shares are in FragmentSelections.
 */
object VerifyTokenSelections {
    val __root: List<CompiledSelection> = listOf(
        field("verify", obj("EntitlementResult", "!"),
            typename,
            on("EntitlementResult", FragmentSelections.entitlementFields),
            args = vars("appInfo", "deviceInfo", "accessToken"),
        ),
    )
}
