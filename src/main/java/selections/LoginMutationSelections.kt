package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of LoginMutation's document; the fragments it shares are in FragmentSelections.
 */
object LoginMutationSelections {
    val __root: List<CompiledSelection> = listOf(
        field("login", obj("EntitlementResult", "!"),
            typename,
            on("EntitlementResult", FragmentSelections.entitlementFields),
            args = vars("appInfo", "deviceInfo", "username", "password"),
        ),
    )
}
