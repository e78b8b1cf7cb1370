/*
 * Groups three ordering criteria (index, current content publication date and property), each
 * optional and null unless set.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class PublicationComparator(
    @field:SerializedName("index") val index: DirectionComparator? = null,
    @field:SerializedName("currentContentPublicationDate") val currentContentPublicationDate: ContentPublicationDate? =
        null,
    @field:SerializedName("property") val property: Property? = null
)
