/*
 * Comparisons a date filter can make: EQUALS, BEFORE, AFTER.
 */
package com.raltalor.purple.android.catalog.graphql

enum class DateOperation {
    EQUALS,
    BEFORE,
    AFTER
}
