package app.request.params

import com.google.gson.annotations.SerializedName as c_2

/**
 * issues defaults to null, so an instance can carry no issue list at all.
 */
data class GetIssueStatesParams(
    @field:c_2("issues")
    val issues: List<Issue>? = null
)
