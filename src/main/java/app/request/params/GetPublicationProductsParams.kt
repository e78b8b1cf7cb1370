package app.request.params

import app.catalog.model.ContentFilter
import app.catalog.model.PublicationProductFilter
import com.google.gson.annotations.SerializedName as c_2

/**
 * maxUnlockableContents and unlockableContentsFilter are separate nullable fields. The filter is
 * the same ContentFilter type that GetContentsParams uses.
 */
data class GetPublicationProductsParams(
    @field:c_2("publicationProductFilter")
    val publicationProductFilter: PublicationProductFilter? = null,

    @field:c_2("maxUnlockableContents")
    val maxUnlockableContents: Int? = null,

    @field:c_2("unlockableContentsFilter")
    val unlockableContentsFilter: ContentFilter? = null,

    @field:c_2("first")
    val first: Int? = null,

    @field:c_2("after")
    val after: String? = null
)
