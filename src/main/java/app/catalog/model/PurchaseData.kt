package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.google.gson.annotations.SerializedName as c_2

/**
 * purchasedBy is a Set, so each purchase option appears at most once.
 */
data class PurchaseData(
    @c_2("purchased")
    val purchased: Boolean,
    @c_2("purchasedBy")
    val purchasedBy: Set<CatalogPurchaseOption>
)
