/*
 * Builds the selection tree for a paged publications query: each publication node brings its
 * metadata and, if asked for, a nested page of its contents. publicationMetadataFields feeds
 * publicationsConnectionFields, which feeds __root, so the three must keep this order for object
 * initialization. The outer page uses filter, sort, first and after, and the inner page uses the
 * content-prefixed entries.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of PublicationsQuery's document; the fragments it shares are in FragmentSelections.
 */
object PublicationsQuerySelections {
    /**
     * description and index are non-null here; language and currentContentId may be null, and type
     * is read as the PublicationType enum.
     */
    private val publicationMetadataFields = listOf(
        str("id", "!"),
        str("name", "!"),
        str("description", "!"),
        field("type", enumType("PublicationType", "!")),
        int("index", "!"),
        str("language"),
        str("currentContentId"),
        field("thumbnails", obj("Thumbnail", "[!]!"), typename, on("Thumbnail", FragmentSelections.thumbnailFields)),
        field("properties", obj("Property", "[!]!"), typename, on("Property", FragmentSelections.propertyFields)),
    )

    /**
     * The edges list may hold null entries ([]!), unlike the other connections in these
     * selections. Each node is aliased publication, and its nullable contentsConnection is
     * included only when includeContents is true.
     */
    private val publicationsConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogPublicationsConnectionEdge", "[]!"),
            field("node", obj("Publication", "!"),
                typename,
                on("Publication", publicationMetadataFields),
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
                alias = "publication",
            ),
        ),
    )

    /**
     * Outer paging for publications goes through filter, sort, first and after.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("publicationsConnection", obj("CatalogPublicationsConnection", "!"),
                typename,
                on("CatalogPublicationsConnection", publicationsConnectionFields),
                args = vars("filter", "sort", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
