package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.CatalogIssueInstallState
import com.raltalor.purple.android.catalog.graphql.CatalogIssueStateError
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only error may be null; progress is a plain Int with no range checked here.
 */
data class CatalogIssueState(
    @field:c_2("issueId") val issueId: String,
    @field:c_2("installState") val installState: CatalogIssueInstallState,
    @field:c_2("updateAvailable") val updateAvailable: Boolean,
    @field:c_2("downloading") val downloading: Boolean,
    @field:c_2("progress") val progress: Int,
    @field:c_2("error") val error: CatalogIssueStateError?
)
