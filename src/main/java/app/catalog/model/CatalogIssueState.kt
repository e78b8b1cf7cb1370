/*
 * Holds one issue's catalog status for Gson: its install state, whether an update is available,
 * whether it is downloading, an integer progress and an optional error.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.CatalogIssueInstallState
import com.raltalor.purple.android.catalog.graphql.CatalogIssueStateError
import com.google.gson.annotations.SerializedName

/**
 * Only error may be null; every other field needs a value.
 */
data class CatalogIssueState(
    @field:SerializedName("issueId") val issueId: String,
    @field:SerializedName("installState") val installState: CatalogIssueInstallState,
    @field:SerializedName("updateAvailable") val updateAvailable: Boolean,
    @field:SerializedName("downloading") val downloading: Boolean,
    @field:SerializedName("progress") val progress: Int,
    @field:SerializedName("error") val error: CatalogIssueStateError?
)
