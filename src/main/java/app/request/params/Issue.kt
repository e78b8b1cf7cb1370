package app.request.params

import com.google.gson.annotations.SerializedName as c_2

/**
 * One issue whose state is asked for: the publication it belongs to, its id and its version.
 */
data class Issue(
    @field:c_2("publicationId")
    val publicationId: String,

    @field:c_2("issueId")
    val issueId: String,

    @field:c_2("version")
    val version: Int
)
