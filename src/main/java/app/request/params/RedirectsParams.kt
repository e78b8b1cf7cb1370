/*
 * Filter and paging parameters of a redirects request, named for Gson; each defaults to null.
 */
package app.request.params

import app.catalog.model.RedirectFilter
import com.google.gson.annotations.SerializedName

data class RedirectsParams(
    @field:SerializedName("filter")
    val filter: RedirectFilter? = null,

    @field:SerializedName("first")
    val first: Int? = null,

    @field:SerializedName("after")
    val after: String? = null
)
