/*
 * Two redirect kinds, permanent or temporary, with no unknown fallback.
 */
package com.raltalor.purple.android.catalog.graphql

enum class RedirectType {
    PERMANENT,
    TEMPORARY
}
