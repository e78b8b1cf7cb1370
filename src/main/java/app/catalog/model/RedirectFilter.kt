package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AND/OR lists nest further RedirectFilters to build filter trees; every field defaults to null.
 */
data class RedirectFilter(
    @field:c_2("AND")
    val and: List<RedirectFilter>? = null,
    @field:c_2("OR")
    val or: List<RedirectFilter>? = null,
    @field:c_2("id")
    val id: StringFilter? = null,
    @field:c_2("identifier")
    val identifier: StringFilter? = null,
    @field:c_2("type")
    val type: RedirectTypeFilter? = null
)
