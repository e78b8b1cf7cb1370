/*
 * Selections of the contents query: the catalog's contents connection, read through the shared
 * contentsConnectionFields with filter, sort, first and after, under a catalog field taking
 * appInfo, deviceInfo and authorization.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of ContentsQuery's document; the fragments it shares are in FragmentSelections.
 */
object ContentsQuerySelections {
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("contentsConnection", obj("CatalogContentsConnection", "!"),
                typename,
                on("CatalogContentsConnection", FragmentSelections.contentsConnectionFields),
                args = vars("filter", "sort", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
