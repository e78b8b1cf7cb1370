package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.DateOperation
import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false; value is required even when operation is null.
 */
data class DateFilter(
    @field:c_2("negated") val negated: Boolean = false,
    @field:c_2("operation") val operation: DateOperation?,
    @field:c_2("value") val value: String
)
