/*
 * An integer condition that pairs a nullable IntOperation with a required value.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.IntOperation
import com.google.gson.annotations.SerializedName

/**
 * negated defaults to false, but operation has no default and must be passed.
 */
data class IntFilter(
    @SerializedName("negated")
    val negated: Boolean = false,
    @SerializedName("operation")
    val operation: IntOperation?,
    @SerializedName("value")
    val value: Int,
)
