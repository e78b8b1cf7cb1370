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
 * The selections of AppSettingsQuery's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object AppSettingsQuerySelections {
    private val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", CompiledBooleanType).build(),
        CompiledField.Builder("endCursor", CompiledStringType).build(),
    )

    private val appSettingsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
        )).build(),
        CompiledField.Builder("totalCount", CompiledIntType).build(),
        CompiledField.Builder("edges", ObjectType.Builder("CatalogAppSettingsConnectionEdge").build().list()).selections(listOf(
            CompiledField.Builder("node", ObjectType.Builder("AppSetting").build()).alias("appSetting").selections(listOf(
                CompiledField.Builder("key", CompiledStringType).build(),
                CompiledField.Builder("value", CompiledStringType).build(),
            )).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("catalog", ObjectType.Builder("Catalog").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build())).selections(listOf(
            CompiledField.Builder("appSettingsConnection", ObjectType.Builder("CatalogAppSettingsConnection").build()).arguments(listOf(CompiledArgument.Builder("filter", CompiledVariable("filter")).build(), CompiledArgument.Builder("first", CompiledVariable("first")).build(), CompiledArgument.Builder("after", CompiledVariable("after")).build())).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("CatalogAppSettingsConnection", listOf("CatalogAppSettingsConnection")).selections(appSettingsFields).build(),
            )).build(),
        )).build(),
    )
}
