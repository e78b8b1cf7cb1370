package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.StringOperation
import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false, while operation and value are nullable but must be passed explicitly.
 */
data class StringFilter(
    @c_2("negated")
    val negated: Boolean = false,
    @c_2("operation")
    val operation: StringOperation?,
    @c_2("value")
    val value: String?,
)
