/*
 * Lists what can be unlocked within one publication, both as contents and as issues, together with
 * a total count. The secondary constructor builds the issue list from the contents.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * totalCount is stored as passed and is not checked against the size of either list.
 */
data class PublicationProductPublication(
    @field:JsonField("publicationId")
    val publicationId: String,
    @field:JsonField("unlockableContents")
    val unlockableContents: List<UnlockableContent>,
    @field:JsonField("totalCount")
    val totalCount: Int,
    @field:JsonField("unlockableIssues")
    val unlockableIssues: List<UnlockableIssue>,
) {
    // Derives the unlockable issues from the unlockable contents.
    constructor(
        publicationId: String,
        unlockableContents: List<UnlockableContent>,
        totalCount: Int,
    ) : this(
        publicationId,
        unlockableContents,
        totalCount,
        unlockableContents.map {
            // Creates one issue per content in the same order, so contents A and B give issues A
            // and B. Each issue takes the content's own publicationId rather than the outer one,
            // and a null publicationId becomes an empty string.
            UnlockableIssue(
                contentId = it.contentId,
                contentVersion = it.contentVersion,
                index = it.index,
                publicationId = it.publicationId ?: "",
                unlockDate = it.unlockDate,
                contentExternalId = it.contentExternalId,
            )
        },
    )
}
