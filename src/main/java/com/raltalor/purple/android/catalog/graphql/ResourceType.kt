/*
 * Two resource kinds, declared in the reverse order of catalog.type's ResourceType, so their
 * ordinals differ.
 */
package com.raltalor.purple.android.catalog.graphql

enum class ResourceType {
    CONTENT_BUNDLE,
    ASSET
}
