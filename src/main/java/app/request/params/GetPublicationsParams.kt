package app.request.params

import app.catalog.model.PublicationComparator
import app.catalog.model.PublicationFilter
import com.google.gson.annotations.SerializedName as c_2

/**
 * This type nests GetContentsParams. includeContents defaults to false and contentsParams to null,
 * the same pattern GetCollectionsParams uses for elements.
 */
data class GetPublicationsParams(
    @field:c_2("publicationFilter")
    val publicationFilter: PublicationFilter? = null,

    @field:c_2("sort")
    val sort: List<PublicationComparator>? = null,

    @field:c_2("first")
    val first: Int? = null,

    @field:c_2("after")
    val after: String? = null,

    @field:c_2("includeContents")
    val includeContents: Boolean = false,

    @field:c_2("contentsParams")
    val contentsParams: GetContentsParams? = null
)
