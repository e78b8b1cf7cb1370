package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment RepeatablePurchaseProductFields on RepeatablePurchaseProduct.
 */
data class RepeatablePurchaseProductFields(
  val id: String,
) : Fragment.Data
