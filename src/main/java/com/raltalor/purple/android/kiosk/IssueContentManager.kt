package com.raltalor.purple.android.kiosk

import android.content.Context
import com.raltalor.purple.android.content.IssueDownloadState
import com.raltalor.purple.android.content.IssueInstallState
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import state.IssueStatus

/**
 * Reports what the app holds of each issue: an issue is installed when its content folder holds
 * files. Nothing here downloads issues.
 */
@Singleton
class IssueContentManager @Inject constructor(private val context: Context) {

    fun getIssueStatus(publicationId: String, issueId: String): IssueStatus {
        val installed = File(context.filesDir, "issues/$publicationId/$issueId").list().isNullOrEmpty().not()
        return IssueStatus(
            downloadState = IssueDownloadState.NOT_DOWNLOADED,
            installState = if (installed) IssueInstallState.COMPLETELY_INSTALLED else IssueInstallState.NOT_INSTALLED,
            isUpdateAvailable = false,
            progress = 0,
            failedCause = null,
        )
    }
}
