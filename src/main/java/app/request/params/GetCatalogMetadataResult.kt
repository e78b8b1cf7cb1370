/*
 * Wraps a non-null set of active purchase options under the activePurchaseTypes key; internal, so
 * it is visible only inside its module.
 */
package app.request.params

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.google.gson.annotations.SerializedName

internal data class GetCatalogMetadataResult(
    @field:SerializedName("activePurchaseTypes")
    val activePurchaseTypes: Set<CatalogPurchaseOption>
)
