package com.raltalor.purple.android.content

/**
 * Download state of an issue; NOT_DOWNLOADED is what a manager reports for an issue it holds no download of.
 */
enum class IssueDownloadState {
    NOT_DOWNLOADED,
    QUEUED,
    DOWNLOADING,
    FAILED
}
