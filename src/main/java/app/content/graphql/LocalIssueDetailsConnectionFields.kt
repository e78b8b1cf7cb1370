/*
 * Holds the parsed result of a fragment describing one page of issue content: paging info, a total
 * count, and edges that each wrap one content item. An item's issue details sit in asIssue,
 * together with nested publication, purchase and property data. Fields shared with other fragments
 * are kept in Fragments wrappers that point at separate fragment types. All classes are immutable
 * data classes, so equality and copy come from their declared fields.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.Access
import com.raltalor.purple.android.catalog.type.PublicationType
import com.raltalor.purple.android.catalog.type.PurchaseOption
import com.raltalor.purple.android.catalog.type.TocStyle

data class LocalIssueDetailsConnectionFields(
    val pageInfo: PageInfo,
    val totalCount: Int,
    val edges: List<Edge>
) : Fragment.Data {
    data class Edge(
        val content: Content
    )

    /**
     * Keeps the GraphQL __typename; asIssue is nullable, so callers must handle content whose
     * issue fields are absent.
     */
    data class Content(
        val __typename: String,
        val asIssue: AsIssue?
    )

    /**
     * contentLength is a required Long, while previewContentLength may be null on its own.
     */
    data class AsIssue(
        val __typename: String,
        val id: String,
        val version: Int,
        val name: String,
        val alias: String?,
        val externalId: String?,
        val contentLength: Long,
        val previewContentLength: Long?,
        val publicationDate: String,
        val access: Access,
        val productId: String?,
        val properties: List<Property>,
        val publication: Publication,
        val purchaseData: PurchaseData,
        val fragments: Fragments
    ) {
        data class Fragments(
            val issueResources: ContentFragmentFields,
        )
    }

    /**
     * Has the same shape as Property1, but belongs to the issue; both wrap PropertyFields.
     */
    data class Property(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val propertyFields: PropertyFields
        )
    }

    data class Publication(
        val id: String,
        val name: String,
        val type: PublicationType,
        val properties: List<Property1>,
        val tocSettings: TocSettings
    )

    /**
     * Belongs to the publication rather than the issue.
     */
    data class Property1(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val propertyFields: PropertyFields
        )
    }

    data class TocSettings(
        val pageLabelsEnabled: Boolean,
        val style: TocStyle
    )

    data class PurchaseData(
        val purchased: Boolean,
        val purchasedBy: List<PurchaseOption>
    )

    /**
     * Carries only __typename and the PageInfoFields fragment, with no paging fields of its own.
     */
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFields: PageInfoFields
        )
    }
}
