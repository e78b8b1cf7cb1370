/*
 * Pairs a setting key with its string value for Gson serialization.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class CatalogAppSetting(
    @field:SerializedName("key") val key: String,
    @field:SerializedName("value") val value: String
)
