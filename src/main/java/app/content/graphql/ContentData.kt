package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.PurchaseOption

/**
 * Fragment data of ContentPurchaseDataFields: whether the content was purchased and by which
 * purchase options.
 */
data class ContentData(
  val purchaseData: PurchaseInfoData
) : Fragment.Data {
  data class PurchaseInfoData(
    val purchased: Boolean,
    val purchasedBy: List<PurchaseOption>
  )
}
