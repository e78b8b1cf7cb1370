package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of TaxonomySummaryFields: a taxonomy as referenced by a post or bundle.
 */
data class ItemFields(
  val id: String,
  val name: String,
  val type: String,
  val parentId: String?,
  val properties: List<Property>
) : Fragment.Data {
  data class Property(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val propertyFields: PropertyFields
    )
  }
}
