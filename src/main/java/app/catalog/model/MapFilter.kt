package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.StringOperation
import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false; key and value are required, and both operations must be passed, even
 * as null.
 */
data class MapFilter(
    @field:c_2("negated") val negated: Boolean = false,
    @field:c_2("key") val key: String,
    @field:c_2("keyOperation") val keyOperation: StringOperation?,
    @field:c_2("value") val value: String,
    @field:c_2("operation") val operation: StringOperation?
)
