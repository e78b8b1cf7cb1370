package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.RedirectType
import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false, so a filter built from value alone matches that type.
 */
data class RedirectTypeFilter(
    @field:c_2("negated")
    val negated: Boolean = false,
    @field:c_2("value")
    val value: RedirectType
)
