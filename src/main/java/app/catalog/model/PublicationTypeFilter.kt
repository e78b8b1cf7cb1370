package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.PublicationType
import com.google.gson.annotations.SerializedName as c_2

/**
 * negated defaults to false, so a filter built from value alone is not negated.
 */
data class PublicationTypeFilter(
    @c_2("negated")
    val negated: Boolean = false,
    @c_2("value")
    val value: PublicationType
)
