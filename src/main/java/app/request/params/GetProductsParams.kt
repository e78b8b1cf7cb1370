package app.request.params

import app.catalog.model.FetchOptions
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null. FetchOptions is the same type that the contents and elements params
 * use.
 */
data class GetProductsParams(
    @field:c_2("productId")
    val productId: String? = null,

    @field:c_2("fetchOptions")
    val fetchOptions: FetchOptions? = null
)
