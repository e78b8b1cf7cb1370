package app.request.params

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.google.gson.annotations.SerializedName as c_2

/**
 * activePurchaseTypes is non-null with no default, and the Set holds each purchase option at most
 * once.
 */
internal data class GetCatalogMetadataResult(
    @field:c_2("activePurchaseTypes")
    val activePurchaseTypes: Set<CatalogPurchaseOption>
)
