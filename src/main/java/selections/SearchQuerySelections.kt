/*
 * Builds the selection for a catalog full-text search, whose results are issue, post or bundle
 * hits, each with its own field set. The issue hit also brings a page of page hits, and the bundle
 * hit brings its post hits, so postSearchResultFields has to be declared before
 * bundleSearchResultFields, and all of them before searchResultConnectionFields and __root,
 * because object properties initialize in declaration order. Issue, post and bundle each get the
 * shared content metadata and purchase data fields along with their own type-specific metadata.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of SearchQuery's document; the fragments it shares are in FragmentSelections.
 */
object SearchQuerySelections {
    /**
     * Every issue hit carries the issue itself and a non-null page connection; each page hit is
     * aliased pageHit and has a non-null excerpt, while pageIndex, pageLabel, pageNumber,
     * pageTitle and elementAlias may be null, so a hit may not be tied to one page. Page hits are
     * sorted by sortPages.
     */
    private val issueSearchResultFields = listOf(
        field("issue", obj("Issue", "!"),
            typename,
            on("Content", FragmentSelections.contentMetadataFields),
            on("Content", FragmentSelections.contentPurchaseDataFields),
            on("Issue", FragmentSelections.issueMetadataFields),
        ),
        field("pagesConnection", obj("IssuePagesConnection", "!"),
            field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
            int("totalCount", "!"),
            field("edges", obj("IssuePagesConnectionEdge", "[!]!"),
                field("node", obj("IssuePageHit", "!"),
                    str("excerpt", "!"),
                    int("pageIndex"),
                    str("pageLabel"),
                    int("pageNumber"),
                    str("pageTitle"),
                    str("elementAlias"),
                    alias = "pageHit",
                ),
            ),
            args = args("sort" to v("sortPages")),
        ),
    )

    /**
     * A post hit has a non-null excerpt at the result level, not per page, plus the post with
     * shared content fields and post metadata.
     */
    private val postSearchResultFields = listOf(
        str("excerpt", "!"),
        field("post", obj("Post", "!"),
            typename,
            on("Content", FragmentSelections.contentMetadataFields),
            on("Content", FragmentSelections.contentPurchaseDataFields),
            on("Post", FragmentSelections.postMetadataFields),
        ),
    )

    /**
     * A bundle hit reuses postSearchResultFields for its posts list, so changing the post hit
     * fields also changes what each bundle returns.
     */
    private val bundleSearchResultFields = listOf(
        field("bundle", obj("Bundle", "!"),
            typename,
            on("Content", FragmentSelections.contentMetadataFields),
            on("Content", FragmentSelections.contentPurchaseDataFields),
            on("Bundle", FragmentSelections.bundleMetadataFields),
        ),
        field("posts", obj("PostSearchResult", "[!]!"), typename, on("PostSearchResult", postSearchResultFields)),
    )

    /**
     * Each edge node is aliased contentSearchResult; typename is selected at both levels for each
     * of the three hit types, so a caller can tell which field set a node has.
     */
    private val searchResultConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogSearchConnectionEdge", "[!]!"),
            field("node", obj("ContentSearchResult", "!"),
                typename,
                on("IssueSearchResult", typename, on("IssueSearchResult", issueSearchResultFields)),
                on("PostSearchResult", typename, on("PostSearchResult", postSearchResultFields)),
                on("BundleSearchResult", typename, on("BundleSearchResult", bundleSearchResultFields)),
                alias = "contentSearchResult",
            ),
        ),
    )

    /**
     * Argument names differ from the entries that feed them: searchPhrase comes from phrase,
     * findAllWords from findAll, fuzzyMatching from fuzzy and sort from sortResults, while
     * contentFilter, first and after keep their names; renaming either side breaks the link
     * between them.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("contentSearchConnection", obj("CatalogSearchConnection", "!"),
                typename,
                on("CatalogSearchConnection", searchResultConnectionFields),
                args = args(
                    "searchPhrase" to v("phrase"),
                    "findAllWords" to v("findAll"),
                    "fuzzyMatching" to v("fuzzy"),
                    "sort" to v("sortResults"),
                    "contentFilter" to v("contentFilter"),
                    "first" to v("first"),
                    "after" to v("after"),
                ),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
