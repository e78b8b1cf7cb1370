/*
 * Purchase kinds; getActivePurchaseTypes matches server values to these by name.
 */
package com.raltalor.purple.android.catalog.db.catalog

enum class CatalogPurchaseOption {
    SINGLE_PURCHASE,
    SUBSCRIPTION,
    ENTITLEMENT
}
