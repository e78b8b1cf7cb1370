package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AND/OR lists nest further AppSettingFilters; every field defaults to null, so unset parts stay
 * empty.
 */
data class AppSettingFilter(
    @field:c_2("AND")
    val and: List<AppSettingFilter>? = null,
    @field:c_2("OR")
    val or: List<AppSettingFilter>? = null,
    @field:c_2("key")
    val key: StringFilter? = null
)
