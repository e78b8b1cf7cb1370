package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every ordering criterion defaults to null, so callers set only the ones they need.
 */
data class ContentComparator(
    @c_2("name")
    val name: StringComparator? = null,
    @c_2("index")
    val index: IntComparator? = null,
    @c_2("publicationDate")
    val publicationDate: ContentPublicationDate? = null,
    @c_2("property")
    val property: Property? = null,
)
