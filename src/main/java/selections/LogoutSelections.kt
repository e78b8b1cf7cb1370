package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selections of LogoutMutation's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object LogoutSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("logout", CompiledBooleanType).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("accessToken", CompiledVariable("accessToken")).build(), CompiledArgument.Builder("refreshToken", CompiledVariable("refreshToken")).build())).build(),
    )
}
