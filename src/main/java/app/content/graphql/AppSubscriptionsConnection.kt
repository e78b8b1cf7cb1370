/*
 * Models a paged list of subscriptions as plain immutable values. The connection carries page
 * info, a total count and edges. Each edge wraps one subscription, and each subscription carries
 * its type name, its publications and a wrapper around its metadata fields. Page info likewise
 * wraps the shared PageInfoFields. Every class overrides equals and hashCode over all of its
 * constructor fields, so two trees compare by content, and one comparison walks from the
 * connection down to the wrapped field sets. The types keep no mutable state and need no order of
 * calls.
 */
package app.content.graphql

class AppSubscriptionsConnection(
	val pageInfo: AppSubscriptionsPageInfo,
	val totalCount: Int,
	val edges: kotlin.collections.List<AppSubscriptionEdge>,
) : com.apollographql.apollo3.api.Fragment.Data {
	/**
	 * Compares field by field and stops at the first mismatch. Edges match only when both lists
	 * hold equal edges in the same order, because List equality is order-sensitive.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AppSubscriptionsConnection) return false
		if (pageInfo != other.pageInfo) return false
		if (totalCount != other.totalCount) return false
		if (edges != other.edges) return false

		return true
	}

	/**
	 * Folds the fields together with a multiplier of 31, so field order matters. For example, with
	 * a pageInfo hash of 2 and totalCount 5, the running value is 31*2+5 = 67 before edges is
	 * mixed in. Int arithmetic wraps on overflow without raising an error.
	 */
	override fun hashCode(): Int {
		var result = pageInfo.hashCode()
		result = 31 * result + totalCount.hashCode()
		result = 31 * result + edges.hashCode()
		return result
	}

	override fun toString(): String = "AppSubscriptionsConnectionFields(pageInfo=$pageInfo, totalCount=$totalCount, edges=$edges)"

	/**
	 * An edge adds nothing beyond the subscription it wraps, so equal subscriptions make equal
	 * edges.
	 */
	class AppSubscriptionEdge(
		val subscription: AppSubscription,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AppSubscriptionEdge) return false
			if (subscription != other.subscription) return false

			return true
		}

		override fun hashCode(): Int {
			return subscription.hashCode()
		}

		override fun toString(): String = "Edge(subscription=$subscription)"
	}

	/**
	 * Pairs the reported type name with a wrapper around the shared PageInfoFields, and equality
	 * needs both to match.
	 */
	class AppSubscriptionsPageInfo(
		val __typename: String,
		val fragments: AppSubscriptionsPageInfoFragments,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AppSubscriptionsPageInfo) return false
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

		class AppSubscriptionsPageInfoFragments(
			val pageInfoFields: PageInfoFields,
		) {
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is AppSubscriptionsPageInfoFragments) return false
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
	 * Two subscriptions are equal only when the type name, the publication list in the same order
	 * and the metadata wrapper all match.
	 */
	class AppSubscription(
		val __typename: String,
		val publications: kotlin.collections.List<Publication>,
		val fragments: AppSubscriptionFragments,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AppSubscription) return false
			if (__typename != other.__typename) return false
			if (publications != other.publications) return false
			if (fragments != other.fragments) return false

			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + publications.hashCode()
			result = 31 * result + fragments.hashCode()
			return result
		}

		override fun toString(): String = "Subscription(__typename=$__typename, publications=$publications, fragments=$fragments)"

		/**
		 * Equality and hash delegate wholly to the wrapped AppSubscriptionMetadataFields, so how
		 * deep this comparison goes depends on that type.
		 */
		class AppSubscriptionFragments(
			val appSubscriptionMetadataFields: AppSubscriptionMetadataFields,
		) {
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is AppSubscriptionFragments) return false
				if (appSubscriptionMetadataFields != other.appSubscriptionMetadataFields) return false

				return true
			}

			override fun hashCode(): Int {
				return appSubscriptionMetadataFields.hashCode()
			}

			override fun toString(): String = "Fragments(appSubscriptionMetadataFields=$appSubscriptionMetadataFields)"
		}
	}

	/**
	 * Identity rests on id alone, so two publications with the same id are equal and hash alike.
	 */
	class Publication(
		val id: String,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Publication) return false
			if (id != other.id) return false

			return true
		}

		override fun hashCode(): Int {
			return id.hashCode()
		}

		override fun toString(): String = "Publication(id=$id)"
	}
}
