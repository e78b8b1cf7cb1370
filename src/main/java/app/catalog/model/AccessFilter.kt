package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Access
import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false, so a filter built from value alone matches that value.
 */
data class AccessFilter(
    @field:c_2("negated")
    val negated: Boolean = false,
    @field:c_2("value")
    val value: Access
)
