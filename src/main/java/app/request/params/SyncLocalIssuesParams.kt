package app.request.params

import com.google.gson.annotations.SerializedName as c_2

/**
 * issueIds defaults to null, and null is a distinct value from an empty list here.
 */
data class SyncLocalIssuesParams(
    @field:c_2("issueIds")
    val issueIds: List<String>? = null
)
