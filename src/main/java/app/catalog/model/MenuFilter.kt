/*
 * Builds a recursive filter: AND and OR hold nested MenuFilter lists beside optional name and
 * properties conditions, all null by default.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class MenuFilter(
    @SerializedName("AND") val and: List<MenuFilter>? = null,
    @SerializedName("OR") val or: List<MenuFilter>? = null,
    @SerializedName("name") val name: StringFilter? = null,
    @SerializedName("properties") val properties: MapFilter? = null
)
