/*
 * Typed result of a menu connection fragment: paging info, a total count, and edges that each
 * carry one menu with its properties and items. Nested fragment data sits in Fragments wrappers
 * beside each __typename.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import app.content.graphql.MenuItemsFields as MenuItemFields

data class MenuFields(
  val pageInfo: PageInfo,
  val totalCount: Int,
  val edges: List<Edge>
) : Fragment.Data {
  data class PageInfo(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val pageInfoFields: PageInfoFields
    )
  }

  data class Edge(
    val menu: Menu
  )

  data class Menu(
    val id: String,
    val name: String,
    val properties: List<Property?>,
    val menuItems: List<MenuItem>?
  )

  data class MenuItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val menuItemsFields: MenuItemFields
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
