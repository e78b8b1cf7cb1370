/*
 * Install states of an issue: NOT_INSTALLED, INCOMPLETE or COMPLETE.
 */
package com.raltalor.purple.android.catalog.graphql

enum class CatalogIssueInstallState {
    NOT_INSTALLED,
    INCOMPLETE,
    COMPLETE
}
