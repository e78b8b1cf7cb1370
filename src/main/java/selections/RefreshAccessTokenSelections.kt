package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of RefreshAccessTokenMutation's document; the fragments it shares are in FragmentSelections.
 */
object RefreshAccessTokenSelections {
    val __root: List<CompiledSelection> = listOf(
        field("refreshAccessToken", obj("EntitlementResult", "!"),
            typename,
            on("EntitlementResult", FragmentSelections.entitlementFields),
            args = vars("appInfo", "deviceInfo", "refreshToken"),
        ),
    )
}
