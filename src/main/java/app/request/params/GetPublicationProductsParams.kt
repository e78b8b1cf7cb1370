/*
 * Holds the arguments for a publication-products request: a product filter, a cap and a
 * ContentFilter for unlockable contents, and first and after values.
 */
package app.request.params

import app.catalog.model.ContentFilter
import app.catalog.model.PublicationProductFilter
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, and unlockableContentsFilter reuses the
 * ContentFilter type that GetContentsParams also carries.
 */
data class GetPublicationProductsParams(
    @field:SerializedName("publicationProductFilter")
    val publicationProductFilter: PublicationProductFilter? = null,

    @field:SerializedName("maxUnlockableContents")
    val maxUnlockableContents: Int? = null,

    @field:SerializedName("unlockableContentsFilter")
    val unlockableContentsFilter: ContentFilter? = null,

    @field:SerializedName("first")
    val first: Int? = null,

    @field:SerializedName("after")
    val after: String? = null
)
