package app.request.params

import app.catalog.model.AppSettingFilter
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a no-argument instance sets no filter, first or after.
 */
data class GetAppSettingsParams(
    @field:c_2("appSettingFilter")
    val appSettingFilter: AppSettingFilter? = null,

    @field:c_2("first")
    val first: Int? = null,

    @field:c_2("after")
    val after: String? = null
)
