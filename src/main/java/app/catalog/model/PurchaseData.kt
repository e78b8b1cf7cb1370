/*
 * Records whether something was purchased and which purchase options did so. The set holds each
 * option at most once.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.google.gson.annotations.SerializedName

data class PurchaseData(
    @SerializedName("purchased")
    val purchased: Boolean,
    @SerializedName("purchasedBy")
    val purchasedBy: Set<CatalogPurchaseOption>
)
