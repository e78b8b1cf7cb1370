package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A content that a product unlocks; publicationId and contentExternalId may be null.
 */
data class UnlockableContent(
    @field:JsonField("contentId")
    val contentId: String,
    @field:JsonField("contentVersion")
    val contentVersion: Int,
    @field:JsonField("index")
    val index: Int,
    @field:JsonField("publicationId")
    val publicationId: String?,
    @field:JsonField("unlockDate")
    val unlockDate: Long,
    @field:JsonField("contentExternalId")
    val contentExternalId: String?,
)
