/*
 * Selections of the query that reads collections and, on request, their elements. The collections
 * connection is paged with filter, sort, first and after. Each collection gets its id, name and
 * properties, and its own elements connection is paged by the separate elementsFirst and
 * elementsAfter variables. An element's content is read only when that element is a
 * ContentElement.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of ElementsQuery's document; the fragments it shares are in FragmentSelections.
 */
object ElementsQuerySelections {
    private val collectionsMetadataFields = listOf(
        str("id", "!"),
        str("name", "!"),
        field("properties", obj("Property", "[!]!"), typename, on("Property", FragmentSelections.propertyFields)),
    )

    /**
     * content is nullable and reads the shared contentFields; sortIndex is a nullable int.
     */
    private val contentElementFields = listOf(
        field("content", obj("Content"), typename, on("Content", FragmentSelections.contentFields)),
        int("sortIndex"),
    )

    /**
     * Each node is read under the alias element, and its fields sit in a nested fragment on
     * ContentElement, so any other element type yields only __typename.
     */
    private val elementsConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogElementsConnectionEdge", "[!]!"),
            field("node", obj("CollectionElement", "!"),
                typename,
                on("ContentElement", typename, on("ContentElement", contentElementFields)),
                alias = "element",
            ),
        ),
    )

    /**
     * The elements connection is fetched only when includeElements is true; when it is false the
     * field is absent and each collection carries just its metadata.
     */
    private val collectionsConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogCollectionsConnectionEdge", "[!]!"),
            field("node", obj("Collection", "!"),
                typename,
                on("Collection", collectionsMetadataFields),
                field("elementsConnection", obj("CatalogElementsConnection"),
                    typename,
                    on("CatalogElementsConnection", elementsConnectionFields),
                    args = args("first" to v("elementsFirst"), "after" to v("elementsAfter")),
                    include = "includeElements",
                ),
                alias = "collection",
            ),
        ),
    )

    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("collectionsConnection", obj("CatalogCollectionsConnection", "!"),
                typename,
                on("CatalogCollectionsConnection", collectionsConnectionFields),
                args = vars("filter", "sort", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
