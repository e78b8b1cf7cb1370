/*
 * Builds the selection that looks up a list of path segments in the catalog: each result returns
 * its identifier and a list of matches, and each match can be a taxonomy, collection, content or
 * redirect match with its own field set. The four per-type lists are declared first, put together
 * in pathSegmentFields, and then nested by __root under catalog.lookupPathSegments, so they must
 * keep that order.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of LookupPathSegmentsQuery's document.
 */
object LookupPathSegmentsSelections {
    private val taxonomyMatchFields = listOf(
        str("id", "!"),
        str("taxonomyType", "!"),
        str("name", "!"),
        str("identifier", "!"),
        str("parentIdentifier"),
    )

    private val collectionMatchFields = listOf(str("id", "!"), str("name", "!"))

    private val contentMatchFields = listOf(
        str("id", "!"),
        field("contentType", enumType("ContentType", "!")),
        str("postType"),
    )

    /**
     * Redirect matches carry the same target and statusCode fields that the redirects query reads,
     * but here the enum field is named redirectType, not type.
     */
    private val redirectMatchFields = listOf(
        str("id", "!"),
        str("identifier", "!"),
        field("redirectType", enumType("RedirectType", "!")),
        str("target", "!"),
        int("statusCode", "!"),
    )

    /**
     * matches is a non-null list of non-null PathSegmentMatch items, and typename is selected at
     * two levels for each of the four member types.
     */
    private val pathSegmentFields = listOf(
        str("identifier", "!"),
        field("matches", obj("PathSegmentMatch", "[!]!"),
            typename,
            on("TaxonomyMatch", typename, on("TaxonomyMatch", taxonomyMatchFields)),
            on("CollectionMatch", typename, on("CollectionMatch", collectionMatchFields)),
            on("ContentMatch", typename, on("ContentMatch", contentMatchFields)),
            on("RedirectMatch", typename, on("RedirectMatch", redirectMatchFields)),
        ),
    )

    /**
     * pathSegments is the only lookup argument, and the result is a non-null list of non-null
     * entries.
     */
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("lookupPathSegments", obj("PathSegmentLookupResult", "[!]!"),
                typename,
                on("PathSegmentLookupResult", pathSegmentFields),
                args = vars("pathSegments"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
