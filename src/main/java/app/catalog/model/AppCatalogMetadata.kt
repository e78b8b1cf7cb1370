package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.google.gson.annotations.SerializedName as c_2

/**
 * Stored as a Set, so equal purchase options are kept only once.
 */
data class AppCatalogMetadata(
    @field:c_2("activePurchases")
    val activePurchases: Set<CatalogPurchaseOption>
)
