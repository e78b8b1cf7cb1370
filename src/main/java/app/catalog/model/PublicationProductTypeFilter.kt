/*
 * Pairs a PublicationProductType with a negated flag for filtering, mapped to JSON by Gson.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PublicationProductType
import com.google.gson.annotations.SerializedName as JsonField

/**
 * negated is false unless it is given.
 */
data class PublicationProductTypeFilter(
    @field:JsonField("negated")
    val negated: Boolean = false,
    @field:JsonField("value")
    val value: PublicationProductType,
)
