/*
 * Selects the logout mutation's single non-null Boolean result, passing the app, device, access
 * token and refresh token entries, with no object fields below it.
 */
package selections

import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of LogoutMutation's document.
 */
object LogoutSelections {
    val __root: List<CompiledSelection> = listOf(
        field("logout", CompiledBooleanType.wrap("!"),
            args = vars("appInfo", "deviceInfo", "accessToken", "refreshToken"),
        ),
    )
}
