/*
 * Holds the first, after and fetch options used for elements; GetCollectionsParams nests it as
 * elementsParams.
 */
package app.request.params

import app.catalog.model.FetchOptions
import com.google.gson.annotations.SerializedName

data class GetElementsParams(
    @field:SerializedName("first")
    val first: Int? = null,
    @field:SerializedName("after")
    val after: String? = null,

    @field:SerializedName("fetchOptions")
    val fetchOptions: FetchOptions? = null
)
