/*
 * Holds an optional menu filter, first and after values for a menus request, plus includeItems, a
 * non-null flag that defaults to false.
 */
package app.request.params

import app.catalog.model.MenuFilter
import com.google.gson.annotations.SerializedName

data class GetMenusParams(
    @field:SerializedName("menuFilter")
    val menuFilter: MenuFilter? = null,

    @field:SerializedName("first")
    val first: Int? = null,

    @field:SerializedName("after")
    val after: String? = null,

    @field:SerializedName("includeItems")
    val includeItems: Boolean = false
)
