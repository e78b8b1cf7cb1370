/*
 * Publication kinds, KIOSK or CHANNEL; no other constants exist.
 */
package com.raltalor.purple.android.catalog.db.catalog

enum class PublicationType {
    KIOSK,
    CHANNEL
}
