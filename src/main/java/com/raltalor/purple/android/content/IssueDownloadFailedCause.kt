/*
 * Reasons an issue download fails: network, space, payment, not found, unknown.
 */
package com.raltalor.purple.android.content

enum class IssueDownloadFailedCause {
    NETWORK,
    INSUFFICIENT_SPACE,
    PAYMENT_REQUIRED,
    NOT_FOUND,
    UNKNOWN
}
