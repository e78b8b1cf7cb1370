/*
 * Holds an optional list of Issue values under the issues key.
 */
package app.request.params

import com.google.gson.annotations.SerializedName

data class GetIssueStatesParams(
    @field:SerializedName("issues")
    val issues: List<Issue>? = null
)
