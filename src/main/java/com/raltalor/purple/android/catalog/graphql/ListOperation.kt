/*
 * Three list quantifiers, any, all or none, with no unknown fallback.
 */
package com.raltalor.purple.android.catalog.graphql

enum class ListOperation {
    ANY,
    ALL,
    NONE
}
