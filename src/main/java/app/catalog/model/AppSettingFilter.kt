/*
 * Recursive Gson-mapped filter: the AND and OR lists nest further AppSettingFilters beside a
 * StringFilter key, and every field defaults to null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class AppSettingFilter(
    @field:SerializedName("AND")
    val and: List<AppSettingFilter>? = null,
    @field:SerializedName("OR")
    val or: List<AppSettingFilter>? = null,
    @field:SerializedName("key")
    val key: StringFilter? = null
)
