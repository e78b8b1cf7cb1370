/*
 * Access levels for content, FREE or HIDDEN; nothing else defined.
 */
package com.raltalor.purple.android.catalog.graphql

enum class Access {
    FREE,
    HIDDEN
}
