/*
 * Install states of an issue; IssueContentManager reports only NOT_INSTALLED or
 * COMPLETELY_INSTALLED.
 */
package com.raltalor.purple.android.content

enum class IssueInstallState {
    NOT_INSTALLED,
    INDEXING_QUEUED,
    INDEXING,
    INDEXING_FAILED,
    INCOMPLETE,
    PARTIALLY_INSTALLED,
    COMPLETELY_INSTALLED,
    TEMPORARILY_UNAVAILABLE
}
