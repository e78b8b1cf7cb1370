/*
 * Builds the selection tree for full local issue details, taken from the catalog contents
 * connection, limited to issues and sorted by index ascending. It asks for more than the issue
 * sync selection does: totalCount, name, alias, externalId, publicationDate, productId, and a
 * larger publication block with type, properties and table-of-contents settings.
 * localIssueDetailsConnectionFields is declared before __root because object properties initialize
 * in declaration order and __root reads it.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of LocalIssueDetailsQuery's document; the fragments it shares are in FragmentSelections.
 */
object LocalIssueDetailsSelections {
    /**
     * Each edge node is aliased content, and its fields sit under the Issue type; property fields
     * are requested twice, once on the issue and once on its publication, and both times they come
     * from the shared property fragment. tocSettings is non-null and holds a pageLabelsEnabled
     * flag and a TocStyle enum.
     */
    private val localIssueDetailsConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogContentsConnectionEdge", "[!]!"),
            field("node", obj("Content", "!"),
                typename,
                on("Issue",
                    typename,
                    str("id", "!"),
                    int("version", "!"),
                    str("name", "!"),
                    str("alias"),
                    str("externalId"),
                    long("contentLength", "!"),
                    long("previewContentLength"),
                    date("publicationDate", "!"),
                    field("access", enumType("Access", "!")),
                    str("productId"),
                    field("properties", obj("Property", "[!]!"),
                        typename,
                        on("Property", FragmentSelections.propertyFields),
                    ),
                    field("publication", obj("Publication", "!"),
                        str("id", "!"),
                        str("name", "!"),
                        field("type", enumType("PublicationType", "!")),
                        field("properties", obj("Property", "[!]!"),
                            typename,
                            on("Property", FragmentSelections.propertyFields),
                        ),
                        field("tocSettings", obj("TocSettings", "!"),
                            bool("pageLabelsEnabled", "!"),
                            field("style", enumType("TocStyle", "!")),
                        ),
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
     * Same arguments as the issue sync root (the filter entry and a fixed contentType ISSUE
     * condition in an AND list, index ascending, after as cursor); the two selections return the
     * same issues in the same order only while these arguments stay equal.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("contentsConnection", obj("CatalogContentsConnection", "!"),
                typename,
                on("CatalogContentsConnection", localIssueDetailsConnectionFields),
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
