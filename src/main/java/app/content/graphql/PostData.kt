package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment PublicationProductsPublication on PublicationProduct: each publication of the product
 * with its unlockable contents connection. publicationDate is a DateTime string.
 */
data class PostData(
  val publications: List<UnlockablePublication>,
) : Fragment.Data {
  data class UnlockablePublication(
    val id: String,
    val unlockableContentsConnection: Connection,
  )

  data class Connection(
    val pageInfo: PostEntry,
    val totalCount: Int,
    val edges: List<Entry>,
  )

  /**
   * The connection's pageInfo.
   */
  data class PostEntry(
    val __typename: String,
    val fragments: PostFragments,
  ) {
    data class PostFragments(
      val pageInfoFields: PageInfoFields,
    )
  }

  /**
   * An edge of the connection; its node is aliased to unlockableContent.
   */
  data class Entry(
    val unlockableContent: UnlockableContent,
  )

  data class UnlockableContent(
    val id: String,
    val name: String,
    val publicationDate: String,
    val productId: String?,
    val publicationId: String,
    val thumbnails: List<Publication>,
  )

  /**
   * A thumbnail of an unlockable content: __typename plus the ThumbnailFields fragment.
   */
  data class Publication(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val thumbnailFields: ThumbnailFields,
    )
  }
}
