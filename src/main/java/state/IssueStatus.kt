package state

import com.raltalor.purple.android.content.IssueDownloadFailedCause
import com.raltalor.purple.android.content.IssueDownloadState
import com.raltalor.purple.android.content.IssueInstallState

/**
 * What the app holds of an issue: its download and install state.
 */
data class IssueStatus(
    val downloadState: IssueDownloadState,
    val installState: IssueInstallState,
    val isUpdateAvailable: Boolean,
    val progress: Int,
    val failedCause: IssueDownloadFailedCause?
)
