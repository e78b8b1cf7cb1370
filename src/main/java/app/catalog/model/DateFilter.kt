/*
 * Pairs a nullable date operation with a string value and a negated flag that defaults to false.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.DateOperation
import com.google.gson.annotations.SerializedName

data class DateFilter(
    @field:SerializedName("negated") val negated: Boolean = false,
    @field:SerializedName("operation") val operation: DateOperation?,
    @field:SerializedName("value") val value: String
)
