/*
 * Holds an optional list of issue id strings under the issueIds key.
 */
package app.request.params

import com.google.gson.annotations.SerializedName

data class SyncLocalIssuesParams(
    @field:SerializedName("issueIds")
    val issueIds: List<String>? = null
)
