/*
 * Content kinds ISSUE, POST and BUNDLE, the three ContentFields branches.
 */
package com.raltalor.purple.android.catalog.graphql

enum class ContentType {
    ISSUE,
    POST,
    BUNDLE
}
