package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.PublicationType

/**
 * Fragment PublicationMetadataFields on Publication. language and currentContentId may be null;
 * thumbnails and properties each pair __typename with their fragment fields.
 */
data class PropertyQuery(
  val id: String,
  val name: String,
  val description: String,
  val type: PublicationType,
  val index: Int,
  val language: String?,
  val currentContentId: String?,
  val thumbnails: List<Thumbnail>,
  val properties: List<Property>,
) : Fragment.Data {
  data class Property(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val propertyFields: PropertyFields,
    )
  }

  data class Thumbnail(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val thumbnailFields: ThumbnailFields,
    )
  }
}
