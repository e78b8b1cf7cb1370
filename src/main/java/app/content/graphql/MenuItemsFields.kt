/*
 * Describes one menu item: its id, sort position, optional parent, link, name and optional display
 * text, along with its CSS classes, properties and thumbnails. Each property and thumbnail pairs
 * its __typename with a shared fragment.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * A fragment to fetch menu items.
 */
data class MenuItemsFields(
  val id: String,
  val sortIndex: Int,
  val parentId: String?,
  val url: String,
  val name: String,
  val title: String?,
  val description: String?,
  val target: String?,
  val cssClasses: List<String>,
  val properties: List<Property>,
  val thumbnails: List<Thumbnail>,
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
