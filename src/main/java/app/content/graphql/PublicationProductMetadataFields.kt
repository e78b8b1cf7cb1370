/*
 * Carries a publication product's fields as fragment data. Thumbnails and properties are lists in
 * which each item pairs a __typename with one fragment record.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.PublicationProductType

public data class PublicationProductMetadataFields(
  public val id: String,
  public val name: String,
  public val description: String,
  public val type: PublicationProductType,
  public val hidden: Boolean,
  public val productId: String,
  public val index: Int,
  public val thumbnails: List<Thumbnail>,
  public val properties: List<Property>
) : Fragment.Data {
  /**
   * Each property wraps a PropertyFields fragment under its __typename.
   */
  public data class Property(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public data class Fragments(
      public val propertyFields: PropertyFields
    )
  }

  /**
   * Each thumbnail wraps a ThumbnailFields fragment in the same way.
   */
  public data class Thumbnail(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public data class Fragments(
      public val thumbnailFields: ThumbnailFields
    )
  }
}
