/*
 * Builds the selection for a page of catalog menus: page info, totalCount, and for each menu its
 * id, name, properties and, if asked for, its items. menuItemsFields is nested inside menuFields,
 * which __root nests under catalog.menusConnection, so the declaration order has to follow that
 * nesting for object initialization.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of MenusQuery's document; the fragments it shares are in FragmentSelections.
 */
object MenusQuerySelections {
    /**
     * A flat item record: parentId is nullable and points at another item id by name only,
     * sortIndex is non-null, and cssClasses is a non-null list of non-null strings.
     */
    private val menuItemsFields = listOf(
        str("id", "!"),
        int("sortIndex", "!"),
        str("parentId"),
        str("url", "!"),
        str("name", "!"),
        str("title"),
        str("description"),
        str("target"),
        str("cssClasses", "[!]!"),
        field("properties", obj("Property", "[!]!"), typename, on("Property", FragmentSelections.propertyFields)),
        field("thumbnails", obj("Thumbnail", "[!]!"), typename, on("Thumbnail", FragmentSelections.thumbnailFields)),
    )

    /**
     * items comes back under the alias menuItems and is requested only when includeItems is true,
     * so a menu page can be fetched without its items; the menu's properties list here allows null
     * entries, while items is a nullable list.
     */
    private val menuFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogMenusConnectionEdge", "[!]!"),
            field("node", obj("Menu", "!"),
                str("id", "!"),
                str("name", "!"),
                field("properties", obj("Property", "[]!"),
                    typename,
                    on("Property", FragmentSelections.propertyFields),
                ),
                field("items", obj("MenuItem", "[!]"),
                    typename,
                    on("MenuItem", menuItemsFields),
                    alias = "menuItems",
                    include = "includeItems",
                ),
                alias = "menu",
            ),
        ),
    )

    /**
     * Takes filter, first and after; unlike the taxonomy, publication and subscription lists,
     * there is no sort argument.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("menusConnection", obj("CatalogMenusConnection", "!"),
                typename,
                on("CatalogMenusConnection", menuFields),
                args = vars("filter", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
