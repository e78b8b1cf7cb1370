/*
 * Pairs a map key with keyOperation and a value with operation, both nullable StringOperation
 * values, plus a negated flag that defaults to false.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.StringOperation
import com.google.gson.annotations.SerializedName

data class MapFilter(
    @field:SerializedName("negated") val negated: Boolean = false,
    @field:SerializedName("key") val key: String,
    @field:SerializedName("keyOperation") val keyOperation: StringOperation?,
    @field:SerializedName("value") val value: String,
    @field:SerializedName("operation") val operation: StringOperation?
)
