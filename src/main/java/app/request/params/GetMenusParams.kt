package app.request.params

import app.catalog.model.MenuFilter
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only includeItems is non-nullable and defaults to false; the other three fields default to null.
 */
data class GetMenusParams(
    @field:c_2("menuFilter")
    val menuFilter: MenuFilter? = null,

    @field:c_2("first")
    val first: Int? = null,

    @field:c_2("after")
    val after: String? = null,

    @field:c_2("includeItems")
    val includeItems: Boolean = false
)
