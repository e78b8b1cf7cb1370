package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Recursive: and/or hold nested MenuFilter lists, and every field defaults to null.
 */
data class MenuFilter(
    @c_2("AND") val and: List<MenuFilter>? = null,
    @c_2("OR") val or: List<MenuFilter>? = null,
    @c_2("name") val name: StringFilter? = null,
    @c_2("properties") val properties: MapFilter? = null
)
