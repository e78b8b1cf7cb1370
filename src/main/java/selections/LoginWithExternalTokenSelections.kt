package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of LoginWithExternalTokenMutation's document; the fragments it shares are in FragmentSelections.
 */
object LoginWithExternalTokenSelections {
    val __root: List<CompiledSelection> = listOf(
        field("loginWithExternalToken", obj("EntitlementResult", "!"),
            typename,
            on("EntitlementResult", FragmentSelections.entitlementFields),
            args = vars("appInfo", "deviceInfo", "externalToken"),
        ),
    )
}
