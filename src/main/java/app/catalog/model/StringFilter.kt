/*
 * A string condition that pairs a nullable StringOperation with a nullable value.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.StringOperation
import com.google.gson.annotations.SerializedName

/**
 * negated defaults to false, but operation and value have no defaults.
 */
data class StringFilter(
    @SerializedName("negated")
    val negated: Boolean = false,
    @SerializedName("operation")
    val operation: StringOperation?,
    @SerializedName("value")
    val value: String?,
)
