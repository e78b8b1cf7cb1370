package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both key and value are non-null, so neither may be omitted.
 */
data class CatalogAppSetting(
    @field:c_2("key") val key: String,
    @field:c_2("value") val value: String
)
