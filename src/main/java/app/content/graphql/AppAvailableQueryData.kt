package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment CollectionsMetadataFields on Collection: id, name and the properties, each pairing
 * __typename with the PropertyFields fragment.
 */
data class AppAvailableQueryData(
  val id: String,
  val name: String,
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
}
