package app.content.graphql

/**
 * The resource wrapper that PurchaseProductAdapter reads: a __typename plus the IssueResourceFields
 * fragment. No operation document selects it.
 */
data class PurchaseProduct(
  val __typename: String,
  val fragments: PurchaseProductFragments,
) {
  data class PurchaseProductFragments(
    val productFields: IssueResourceFields,
  )
}
