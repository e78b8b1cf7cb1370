/*
 * Holds an optional product id and fetch options for a products request, both defaulting to null.
 */
package app.request.params

import app.catalog.model.FetchOptions
import com.google.gson.annotations.SerializedName

data class GetProductsParams(
    @field:SerializedName("productId")
    val productId: String? = null,

    @field:SerializedName("fetchOptions")
    val fetchOptions: FetchOptions? = null
)
