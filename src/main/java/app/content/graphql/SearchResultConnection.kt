/*
 * Models one page of content search hits as immutable values. The connection holds page info, a
 * total count and edges, and each edge wraps a ContentSearchResult. That result carries its type
 * name plus three nullable views, for issue, post and bundle hits, and each view wraps the field
 * set for its kind of content. Every class defines equals and hashCode over all its constructor
 * fields, so two pages compare by content from the top down to the wrapped field sets. No state is
 * shared, and no order of calls is needed.
 */
package app.content.graphql

import app.content.graphql.PageHitResult as IssueSearchResult

class SearchResultConnection(
        val pageInfo: SearchResultPageInfo,
        val totalCount: Int,
        val edges: kotlin.collections.List<SearchResultEdge>
) : com.apollographql.apollo3.api.Fragment.Data {
    /**
     * Stops at the first differing field. Edges compare in order, as List equality requires, and
     * each edge defers to its ContentSearchResult.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultConnection) return false
        if (pageInfo != other.pageInfo) return false
        if (totalCount != other.totalCount) return false
        if (edges != other.edges) return false

        return true
    }

    /**
     * Mixes the fields with a factor of 31 in declaration order. A pageInfo hash of 1 and
     * totalCount 3 give 31*1+3 = 34, and then the edges hash is added as 34*31 + edges. Overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = pageInfo.hashCode()
        result = 31 * result + totalCount.hashCode()
        result = 31 * result + edges.hashCode()
        return result
    }

    override fun toString(): String = "SearchResultConnectionFields(pageInfo=$pageInfo, totalCount=$totalCount, edges=$edges)"

    /**
     * An edge adds nothing beyond the result it wraps, so equal results make equal edges.
     */
    class SearchResultEdge(
            val contentSearchResult: ContentSearchResult
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchResultEdge) return false
            if (contentSearchResult != other.contentSearchResult) return false

            return true
        }

        override fun hashCode(): Int {
            return contentSearchResult.hashCode()
        }

        override fun toString(): String = "Edge(contentSearchResult=$contentSearchResult)"
    }

    /**
     * Couples the reported type name with a wrapper around the shared PageInfoFields, and both
     * must match for equality.
     */
    class SearchResultPageInfo(
            val __typename: String,
            val fragments: SearchResultPageInfoFragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchResultPageInfo) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "PageInfo(__typename=$__typename, fragments=$fragments)"

        /**
         * Equality and hash delegate wholly to the wrapped PageInfoFields.
         */
        class SearchResultPageInfoFragments(
                val pageInfoFields: PageInfoFields
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SearchResultPageInfoFragments) return false
                if (pageInfoFields != other.pageInfoFields) return false

                return true
            }

            override fun hashCode(): Int {
                return pageInfoFields.hashCode()
            }

            override fun toString(): String = "Fragments(pageInfoFields=$pageInfoFields)"
        }
    }

    /**
     * The three views are independent nullable fields, and the constructor checks nothing. Any mix
     * of present and absent views is accepted, including none at all, and __typename is not
     * cross-checked against them.
     */
    class ContentSearchResult(
            val __typename: String,
            val asIssueSearchResult: AsIssueSearchResult?,
            val asPostSearchResult: AsPostSearchResult?,
            val asBundleSearchResult: AsBundleSearchResult?
    ) {
        /**
         * A view that is null on both sides counts as a match, so two results with the same type
         * name and no views are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentSearchResult) return false
            if (__typename != other.__typename) return false
            if (asIssueSearchResult != other.asIssueSearchResult) return false
            if (asPostSearchResult != other.asPostSearchResult) return false
            if (asBundleSearchResult != other.asBundleSearchResult) return false

            return true
        }

        /**
         * A null view adds 0. With all three null, the result is the type name hash times 31*31*31
         * = 29791, wrapped to Int.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asIssueSearchResult?.hashCode() ?: 0)
            result = 31 * result + (asPostSearchResult?.hashCode() ?: 0)
            result = 31 * result + (asBundleSearchResult?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every view and shows null for absent ones, so the output reveals which views are
         * present.
         */
        override fun toString(): String = "ContentSearchResult(__typename=$__typename, asIssueSearchResult=$asIssueSearchResult, asPostSearchResult=$asPostSearchResult, asBundleSearchResult=$asBundleSearchResult)"
    }

    /**
     * Keeps its own type name beside the issue field set, and equality needs both to match.
     */
    class AsIssueSearchResult(
            val __typename: String,
            val fragments: AsIssueSearchResultFragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsIssueSearchResult) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsIssueSearchResult(__typename=$__typename, fragments=$fragments)"

        /**
         * Wraps the PageHitResult value that the import alias calls IssueSearchResult.
         */
        class AsIssueSearchResultFragments(
                val issueSearchResultFields: IssueSearchResult
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AsIssueSearchResultFragments) return false
                if (issueSearchResultFields != other.issueSearchResultFields) return false

                return true
            }

            override fun hashCode(): Int {
                return issueSearchResultFields.hashCode()
            }

            override fun toString(): String = "Fragments(issueSearchResultFields=$issueSearchResultFields)"
        }
    }

    /**
     * The post view follows the same pattern, but its field set is a ContentNode.
     */
    class AsPostSearchResult(
            val __typename: String,
            val fragments: AsPostSearchResultFragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsPostSearchResult) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsPostSearchResult(__typename=$__typename, fragments=$fragments)"

        class AsPostSearchResultFragments(
                val postSearchResultFields: ContentNode
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AsPostSearchResultFragments) return false
                if (postSearchResultFields != other.postSearchResultFields) return false

                return true
            }

            override fun hashCode(): Int {
                return postSearchResultFields.hashCode()
            }

            override fun toString(): String = "Fragments(postSearchResultFields=$postSearchResultFields)"
        }
    }

    /**
     * The bundle view pairs its type name with a BundleSearchResultFields wrapper and compares
     * both.
     */
    class AsBundleSearchResult(
            val __typename: String,
            val fragments: AsBundleSearchResultFragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsBundleSearchResult) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsBundleSearchResult(__typename=$__typename, fragments=$fragments)"

        class AsBundleSearchResultFragments(
                val bundleSearchResultFields: BundleSearchResultFields
        ) {
            /**
             * Delegates entirely to BundleSearchResultFields equality, so how deep this comparison
             * goes depends on that type.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AsBundleSearchResultFragments) return false
                if (bundleSearchResultFields != other.bundleSearchResultFields) return false

                return true
            }

            override fun hashCode(): Int {
                return bundleSearchResultFields.hashCode()
            }

            override fun toString(): String = "Fragments(bundleSearchResultFields=$bundleSearchResultFields)"
        }
    }
}
