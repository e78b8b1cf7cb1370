package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * An issue that a product unlocks; unlike in UnlockableContent, publicationId is never null.
 */
data class UnlockableIssue(
    @field:JsonField("contentId")
    val contentId: String,
    @field:JsonField("contentVersion")
    val contentVersion: Int,
    @field:JsonField("index")
    val index: Int,
    @field:JsonField("publicationId")
    val publicationId: String,
    @field:JsonField("unlockDate")
    val unlockDate: Long,
    @field:JsonField("contentExternalId")
    val contentExternalId: String?,
)
