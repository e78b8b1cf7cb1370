package app.content.graphql

/**
 * Holder of the property wrapper that PropertyWrapperAdapter and TypedFragmentAdapter read: a
 * __typename plus the PropertyFields fragment. No operation document selects it.
 */
class PropertyHolder {
  data class PropertyData(
    val __typename: String,
    val fragments: PropertyDataFragments,
  ) {
    data class PropertyDataFragments(
      val propertyFields: PropertyFields,
    )
  }
}
