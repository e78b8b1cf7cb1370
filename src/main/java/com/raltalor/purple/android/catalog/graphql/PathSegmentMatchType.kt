/*
 * Match kinds for a path segment: taxonomy, collection, content or redirect.
 */
package com.raltalor.purple.android.catalog.graphql

enum class PathSegmentMatchType {
    TAXONOMY,
    COLLECTION,
    CONTENT,
    REDIRECT
}
