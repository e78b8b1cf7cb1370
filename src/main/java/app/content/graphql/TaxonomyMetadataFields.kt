/*
 * Holds the fields of a taxonomy metadata fragment. Each thumbnail and each property keeps its
 * __typename next to a Fragments wrapper, and both lists may contain null entries.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class TaxonomyMetadataFields(
  val id: String,
  val name: String,
  val description: String?,
  val parentId: String?,
  val thumbnails: List<Thumbnail?>,
  val properties: List<Property?>,
  val type: String
) : Fragment.Data {
  data class Thumbnail(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val thumbnailFields: ThumbnailFields
    )
  }

  data class Property(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val propertyFields: PropertyFields
    )
  }
}
