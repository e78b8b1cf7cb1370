/*
 * Sort criteria for content, where name, index, publicationDate and property are each optional and
 * null by default.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class ContentComparator(
    @SerializedName("name")
    val name: StringComparator? = null,
    @SerializedName("index")
    val index: IntComparator? = null,
    @SerializedName("publicationDate")
    val publicationDate: ContentPublicationDate? = null,
    @SerializedName("property")
    val property: Property? = null,
)
