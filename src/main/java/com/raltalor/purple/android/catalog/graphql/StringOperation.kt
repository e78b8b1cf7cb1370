/*
 * Four string match operators, with no raw value or unknown fallback.
 */
package com.raltalor.purple.android.catalog.graphql

enum class StringOperation {
    EQUALS,
    CONTAINS,
    STARTS_WITH,
    ENDS_WITH
}
