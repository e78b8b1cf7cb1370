/*
 * Builds the selection for a page of catalog redirects, each with id, identifier, type, target and
 * statusCode, plus page info and totalCount. redirectFields is nested into
 * redirectConnectionFields, which __root nests under catalog.redirectsConnection.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of RedirectsQuery's document; the fragments it shares are in FragmentSelections.
 */
object RedirectsQuerySelections {
    /**
     * Here the RedirectType enum is read from type, while path segment lookups read it from
     * redirectType.
     */
    private val redirectFields = listOf(
        str("id", "!"),
        str("identifier", "!"),
        field("type", enumType("RedirectType", "!")),
        str("target", "!"),
        int("statusCode", "!"),
    )

    /**
     * Each edge node is aliased redirect.
     */
    private val redirectConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogRedirectsConnectionEdge", "[!]!"),
            field("node", obj("Redirect", "!"), typename, on("Redirect", redirectFields), alias = "redirect"),
        ),
    )

    /**
     * Takes filter, first and after, with no sort argument.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("redirectsConnection", obj("CatalogRedirectsConnection", "!"),
                typename,
                on("CatalogRedirectsConnection", redirectConnectionFields),
                args = vars("filter", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
