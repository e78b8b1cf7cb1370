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
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selections of VerifyTokenMutation's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object VerifyTokenSelections {
    private val entitlementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
        CompiledFragment.Builder("EntitlementError", listOf("EntitlementError")).selections(listOf(
            CompiledField.Builder("code", EnumType("EntitlementErrorCode", emptyList())).build(),
            CompiledField.Builder("message", CompiledStringType).build(),
        )).build(),
        CompiledFragment.Builder("EntitlementUserData", listOf("EntitlementUserData")).selections(listOf(
            CompiledField.Builder("accessToken", CompiledStringType).build(),
            CompiledField.Builder("refreshToken", CompiledStringType).build(),
            CompiledField.Builder("roles", CompiledStringType.list()).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("verify", ObjectType.Builder("EntitlementResult").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("accessToken", CompiledVariable("accessToken")).build())).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("EntitlementResult", listOf("EntitlementResult")).selections(entitlementFields).build(),
        )).build(),
    )
}
