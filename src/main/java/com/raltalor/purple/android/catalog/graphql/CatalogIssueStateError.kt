/*
 * Error reasons for an issue state; five constants, UNKNOWN included.
 */
package com.raltalor.purple.android.catalog.graphql

enum class CatalogIssueStateError {
    NETWORK,
    INSUFFICIENT_SPACE,
    PAYMENT_REQUIRED,
    NOT_FOUND,
    UNKNOWN
}
