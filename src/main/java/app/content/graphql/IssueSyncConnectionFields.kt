/*
 * Holds the data of a fragment for a paged connection of content. The connection has page info and
 * a list of edges, and each edge wraps one content item. An item's issue fields are present only
 * through the nullable asIssue. Nested Fragments classes carry the data of other named fragments
 * alongside the plain fields.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.Access
import com.raltalor.purple.android.catalog.type.PurchaseOption

data class IssueSyncConnectionFields(
    val pageInfo: PageInfo,
    val edges: List<Edge>
) : Fragment.Data {
    /**
     * Page info has no plain fields of its own beyond __typename; its data sits in the
     * PageInfoFields fragment.
     */
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFields: PageInfoFields
        )
    }

    data class Edge(
        val content: Content
    )

    /**
     * asIssue is nullable, so an item may carry only its __typename with no issue fields.
     */
    data class Content(
        val __typename: String,
        val asIssue: AsIssue?
    )

    /**
     * previewContentLength is the only nullable scalar here; contentLength and every other field
     * must be present.
     */
    data class AsIssue(
        val __typename: String,
        val id: String,
        val version: Int,
        val access: Access,
        val contentLength: Long,
        val previewContentLength: Long?,
        val publication: Publication,
        val properties: List<Property>,
        val purchaseData: PurchaseData,
        val fragments: Fragments
    ) {
        data class Fragments(
            val issueResources: ContentFragmentFields
        )
    }

    data class Publication(
        val id: String
    )

    data class Property(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val propertyFields: PropertyFields
        )
    }

    /**
     * purchasedBy lists PurchaseOption values and may be empty independently of the purchased
     * flag; nothing here ties the two together.
     */
    data class PurchaseData(
        val purchased: Boolean,
        val purchasedBy: List<PurchaseOption>
    )
}
