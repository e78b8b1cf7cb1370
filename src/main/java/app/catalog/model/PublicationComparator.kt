package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so an empty comparator can be constructed.
 */
data class PublicationComparator(
    @field:c_2("index") val index: DirectionComparator? = null,
    @field:c_2("currentContentPublicationDate") val currentContentPublicationDate: ContentPublicationDate? =
        null,
    @field:c_2("property") val property: Property? = null
)
