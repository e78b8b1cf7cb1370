/*
 * Holds one search hit: an issue with its fragment data and a connection of matching pages. Each
 * edge in the connection carries a `PageHit` with an excerpt and optional location details.
 * `toString` reports the fragment name, not the class name.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class PageHitResult(
	val issue: Issue,
	val pagesConnection: PagesConnection
) : Fragment.Data {
	// Text form carries the GraphQL fragment name
	override fun toString(): String =
		"IssueSearchResultFields(issue=$issue, pagesConnection=$pagesConnection)"

	/**
	 * `__typename` is kept next to `fragments`, so the issue's fragment data stays grouped under
	 * one value.
	 */
	data class Issue(
		val __typename: String,
		val fragments: IssueFragments
	) {
		// MARK: - IssueFragments
		data class IssueFragments(
			val contentMetadataFields: ContentMetadataFields,
			val contentPurchaseDataFields: ContentData,
			val issueMetadataFields: ContentDetailFields
		) {
			/**
			 * The text label reads `Fragments`, not `IssueFragments`, and names the `ContentData`
			 * field `contentPurchaseDataFields`.
			 */
			override fun toString(): String =
				"Fragments(contentMetadataFields=$contentMetadataFields, contentPurchaseDataFields=$contentPurchaseDataFields, issueMetadataFields=$issueMetadataFields)"
		}
	}

	/**
	 * `totalCount` is a separate number from `edges.size`, so the two may differ.
	 */
	data class PagesConnection(
		val pageInfo: PageInfo,
		val totalCount: Int,
		val edges: List<Edge>
	)

	data class Edge(
		val pageHit: PageHit
	)

	data class PageInfo(
		val __typename: String,
		val fragments: PageInfoFragments
	) {
		// MARK: - PageInfoFragments
		data class PageInfoFragments(
			val pageInfoFields: PageInfoFields
		) {
			/**
			 * Like the issue fragments, the text label is `Fragments`.
			 */
			override fun toString(): String = "Fragments(pageInfoFields=$pageInfoFields)"
		}
	}
	/**
	 * Only `excerpt` is required; every location field may be null, so callers must handle a hit
	 * with no page index, label, number, title or alias.
	 */
	data class PageHit(
		val excerpt: String,
		val pageIndex: Int?,
		val pageLabel: String?,
		val pageNumber: Int?,
		val pageTitle: String?,
		val elementAlias: String?
	)
}
