package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledCondition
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
 * The selections of MenusQuery's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object MenusQuerySelections {
    private val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", CompiledBooleanType).build(),
        CompiledField.Builder("endCursor", CompiledStringType).build(),
    )

    private val propertyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", CompiledStringType).build(),
        CompiledField.Builder("value", CompiledStringType).build(),
    )

    private val thumbnailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("kind", CompiledStringType).build(),
        CompiledField.Builder("url", CompiledStringType).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
    )

    private val menuItemsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("sortIndex", CompiledIntType).build(),
        CompiledField.Builder("parentId", CompiledStringType).build(),
        CompiledField.Builder("url", CompiledStringType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("title", CompiledStringType).build(),
        CompiledField.Builder("description", CompiledStringType).build(),
        CompiledField.Builder("target", CompiledStringType).build(),
        CompiledField.Builder("cssClasses", CompiledStringType).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
        CompiledField.Builder("thumbnails", ObjectType.Builder("Thumbnail").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Thumbnail", listOf("Thumbnail")).selections(thumbnailFields).build(),
        )).build(),
    )

    private val menuFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
        )).build(),
        CompiledField.Builder("totalCount", CompiledIntType).build(),
        CompiledField.Builder("edges", ObjectType.Builder("CatalogMenusConnectionEdge").build().list()).selections(listOf(
            CompiledField.Builder("node", ObjectType.Builder("Menu").build()).alias("menu").selections(listOf(
                CompiledField.Builder("id", CompiledIDType).build(),
                CompiledField.Builder("name", CompiledStringType).build(),
                CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
                    CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                    CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
                )).build(),
                CompiledField.Builder("items", ObjectType.Builder("MenuItem").build().list()).alias("menuItems").condition(listOf(CompiledCondition("includeItems", false))).selections(listOf(
                    CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                    CompiledFragment.Builder("MenuItem", listOf("MenuItem")).selections(menuItemsFields).build(),
                )).build(),
            )).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("catalog", ObjectType.Builder("Catalog").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build())).selections(listOf(
            CompiledField.Builder("menusConnection", ObjectType.Builder("CatalogMenusConnection").build()).arguments(listOf(CompiledArgument.Builder("filter", CompiledVariable("filter")).build(), CompiledArgument.Builder("first", CompiledVariable("first")).build(), CompiledArgument.Builder("after", CompiledVariable("after")).build())).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("CatalogMenusConnection", listOf("CatalogMenusConnection")).selections(menuFields).build(),
            )).build(),
        )).build(),
    )
}
