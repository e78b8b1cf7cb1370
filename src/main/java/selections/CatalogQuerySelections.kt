/*
 * Selections of the catalog query: the catalog's publication products connection, read through the
 * shared publicationProductsConnectionFields and taking filter, first and after, under a catalog
 * field taking appInfo, deviceInfo and authorization.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of CatalogQuery's document; the fragments it shares are in FragmentSelections.
 */
object CatalogQuerySelections {
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("publicationProductsConnection", obj("CatalogPublicationProductsConnection", "!"),
                typename,
                on("CatalogPublicationProductsConnection", FragmentSelections.publicationProductsConnectionFields),
                args = vars("filter", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
