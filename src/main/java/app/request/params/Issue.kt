package app.request.params

import com.google.gson.annotations.SerializedName

/**
 * One issue whose state is asked for: the publication it belongs to, its id and its version.
 */
data class Issue(
    @field:SerializedName("publicationId")
    val publicationId: String,

    @field:SerializedName("issueId")
    val issueId: String,

    @field:SerializedName("version")
    val version: Int
)
