package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.IntOperation
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike StringFilter, value here is a non-null Int; only operation may be null.
 */
data class IntFilter(
    @c_2("negated")
    val negated: Boolean = false,
    @c_2("operation")
    val operation: IntOperation?,
    @c_2("value")
    val value: Int,
)
