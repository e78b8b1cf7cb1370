/*
 * Kinds of issue content: a content bundle or an asset.
 */
package com.raltalor.purple.android.catalog.db.catalog

enum class CatalogIssueContentType {
    CONTENT_BUNDLE,
    ASSET
}
