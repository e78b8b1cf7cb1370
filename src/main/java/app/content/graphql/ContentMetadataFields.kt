/*
 * Holds one content's metadata as plain values plus two nested lists, and alias, externalId,
 * unpublishDate and productId are the only nullable fields. Each Property and Thumbnail keeps its
 * __typename beside the fragment data (PropertyFields, ThumbnailFields) read from the same JSON
 * object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.Access
import com.raltalor.purple.android.catalog.type.PublicationType

/**
 * Fragment data of ContentMetadataFields, the metadata every content (issue, post, bundle) has.
 * publicationDate and unpublishDate are DateTime scalars, carried as strings.
 */
data class ContentMetadataFields(
  val id: String,
  val version: Int,
  val name: String,
  val description: String,
  val index: Int,
  val alias: String?,
  val externalId: String?,
  val publicationDate: String,
  val unpublishDate: String?,
  val access: Access,
  val publication: Publication,
  val productId: String?,
  val properties: List<Property>,
  val thumbnails: List<Thumbnail>
) : Fragment.Data {
  /**
   * The publication the content belongs to, identified by id and typed by the PublicationType
   * enum.
   */
  data class Publication(
    val id: String,
    val type: PublicationType
  )

  data class Property(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val propertyFields: PropertyFields
    )
  }

  data class Thumbnail(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val thumbnailFields: ThumbnailFields
    )
  }
}
