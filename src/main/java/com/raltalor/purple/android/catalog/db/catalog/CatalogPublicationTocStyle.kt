/*
 * Table-of-contents styles for a publication; only DEFAULT exists.
 */
package com.raltalor.purple.android.catalog.db.catalog

enum class CatalogPublicationTocStyle {
    DEFAULT
}
