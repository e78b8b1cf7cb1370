/*
 * Recursive Gson-mapped filter: the AND and OR lists nest further RedirectFilters alongside a
 * StringFilter id and identifier and a RedirectTypeFilter type, and every field defaults to null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class RedirectFilter(
    @field:SerializedName("AND")
    val and: List<RedirectFilter>? = null,
    @field:SerializedName("OR")
    val or: List<RedirectFilter>? = null,
    @field:SerializedName("id")
    val id: StringFilter? = null,
    @field:SerializedName("identifier")
    val identifier: StringFilter? = null,
    @field:SerializedName("type")
    val type: RedirectTypeFilter? = null
)
