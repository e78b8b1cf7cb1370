/*
 * Gson-mapped wrapper that holds a set of CatalogPurchaseOption values under the key
 * activePurchases.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.google.gson.annotations.SerializedName

data class AppCatalogMetadata(
    @field:SerializedName("activePurchases")
    val activePurchases: Set<CatalogPurchaseOption>
)
