/*
 * Holds optional filter, sort, first and after arguments for a publications request, with content
 * options nested inside.
 */
package app.request.params

import app.catalog.model.PublicationComparator
import app.catalog.model.PublicationFilter
import com.google.gson.annotations.SerializedName

/**
 * includeContents is the only non-nullable field and defaults to false; contentsParams nests a
 * GetContentsParams with its own filter, sort, first, after and fetch options.
 */
data class GetPublicationsParams(
    @field:SerializedName("publicationFilter")
    val publicationFilter: PublicationFilter? = null,

    @field:SerializedName("sort")
    val sort: List<PublicationComparator>? = null,

    @field:SerializedName("first")
    val first: Int? = null,

    @field:SerializedName("after")
    val after: String? = null,

    @field:SerializedName("includeContents")
    val includeContents: Boolean = false,

    @field:SerializedName("contentsParams")
    val contentsParams: GetContentsParams? = null
)
