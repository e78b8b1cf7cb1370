package app.catalog.model

import p6.c_2

/**
 * Both key and value are non-null, so neither may be omitted.
 */
data class CatalogAppSetting(
    @field:c_2("key") val key: String,
    @field:c_2("value") val value: String
)
