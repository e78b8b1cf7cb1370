package app.request.params

import app.catalog.model.FetchOptions
import com.google.gson.annotations.SerializedName as c_2

/**
 * This type is nested in GetCollectionsParams, and all of its fields default to null.
 */
data class GetElementsParams(
    @field:c_2("first")
    val first: Int? = null,
    @field:c_2("after")
    val after: String? = null,

    @field:c_2("fetchOptions")
    val fetchOptions: FetchOptions? = null
)
