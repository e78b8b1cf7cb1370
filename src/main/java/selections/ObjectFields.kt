/*
 * Builds the selection tree for a paged taxonomies query: each taxonomy node brings its metadata
 * and, if asked for, a nested page of its own contents. taxonomyMetadataFields feeds
 * taxonomyFields, which feeds __root, so the three must keep this top-to-bottom order for object
 * initialization. The outer page is driven by filter, sort, first and after, and the inner page by
 * separate content-prefixed entries.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of TaxonomiesQuery's document; the fragments it shares are in FragmentSelections.
 */
object ObjectFields {
    /**
     * The thumbnails list may hold null entries while properties may not; type is read as a plain
     * string, not an enum.
     */
    private val taxonomyMetadataFields = listOf(
        str("id", "!"),
        str("name", "!"),
        str("description"),
        str("parentId"),
        field("thumbnails", obj("Thumbnail", "[]!"), typename, on("Thumbnail", FragmentSelections.thumbnailFields)),
        field("properties", obj("Property", "[!]!"), typename, on("Property", FragmentSelections.propertyFields)),
        str("type", "!"),
    )

    /**
     * Each node is aliased taxonomy; its contentsConnection is nullable and is included only when
     * includeContents is true, and its filter, sort, first and after come from contentFilter,
     * contentSort, contentFirst and contentAfter, so the inner contents page can be paged apart
     * from the outer taxonomy page.
     */
    private val taxonomyFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogTaxonomiesConnectionEdge", "[!]!"),
            field("node", obj("Taxonomy", "!"),
                typename,
                on("Taxonomy", taxonomyMetadataFields),
                field("contentsConnection", obj("CatalogContentsConnection"),
                    typename,
                    on("CatalogContentsConnection", FragmentSelections.contentsConnectionFields),
                    args = args(
                        "filter" to v("contentFilter"),
                        "sort" to v("contentSort"),
                        "first" to v("contentFirst"),
                        "after" to v("contentAfter"),
                    ),
                    include = "includeContents",
                ),
                alias = "taxonomy",
            ),
        ),
    )

    /**
     * Outer paging for taxonomies goes through filter, sort, first and after.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("taxonomiesConnection", obj("CatalogTaxonomiesConnection", "!"),
                typename,
                on("CatalogTaxonomiesConnection", taxonomyFields),
                args = vars("filter", "sort", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
