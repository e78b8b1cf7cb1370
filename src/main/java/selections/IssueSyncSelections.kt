/*
 * Builds the field tree an issue sync request asks for, held as compiled selections: a page of
 * catalog contents limited to issues and sorted by index ascending. For each issue it asks for id,
 * version, access, both content lengths, publication id, properties, purchase state and the shared
 * issue resources. The private connection list must stay above __root, because Kotlin initializes
 * object properties from top to bottom and __root reads that list while it initializes.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of IssueSyncQuery's document; the fragments it shares are in FragmentSelections.
 */
object IssueSyncSelections {
    /**
     * Page info plus a non-null list of edges, whose node is returned under the alias content; the
     * issue fields sit under the Issue type, and the shared issue resource fields are added last
     * within that group.
     */
    private val issueSyncConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        field("edges", obj("CatalogContentsConnectionEdge", "[!]!"),
            field("node", obj("Content", "!"),
                typename,
                on("Issue",
                    typename,
                    str("id", "!"),
                    int("version", "!"),
                    field("access", enumType("Access", "!")),
                    long("contentLength", "!"),
                    long("previewContentLength"),
                    field("publication", obj("Publication", "!"), str("id", "!")),
                    field("properties", obj("Property", "[!]!"),
                        typename,
                        on("Property", FragmentSelections.propertyFields),
                    ),
                    field("purchaseData", obj("PurchaseData", "!"),
                        bool("purchased", "!"),
                        field("purchasedBy", enumType("PurchaseOption", "[!]!")),
                    ),
                    on("Issue", FragmentSelections.issueResources),
                ),
                alias = "content",
            ),
        ),
    )

    /**
     * The filter argument puts the filter entry and a fixed contentType ISSUE condition together
     * in an AND list; sort is pinned to index ascending and after carries the page cursor.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("contentsConnection", obj("CatalogContentsConnection", "!"),
                typename,
                on("CatalogContentsConnection", issueSyncConnectionFields),
                args = args(
                    "filter" to mapOf("AND" to listOf(v("filter"), mapOf("contentType" to mapOf("value" to "ISSUE")))),
                    "sort" to listOf(mapOf("index" to mapOf("direction" to "ASC"))),
                    "after" to v("after"),
                ),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
