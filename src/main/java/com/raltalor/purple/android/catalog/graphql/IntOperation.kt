/*
 * Five integer comparison operators, with no raw value or unknown fallback.
 */
package com.raltalor.purple.android.catalog.graphql

enum class IntOperation {
    EQUALS,
    LESS_THAN,
    LESS_THAN_OR_EQUALS,
    GREATER_THAN,
    GREATER_THAN_OR_EQUALS
}
