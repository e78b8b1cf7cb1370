/*
 * Product types with their own UNKNOWN member; catalog.type's PublicationProductType lists two
 * more.
 */
package com.raltalor.purple.android.catalog.graphql

enum class PublicationProductType {
    BACK_ISSUE_COMPLETION,
    REPEATABLE_ISSUE_PURCHASE,
    UNKNOWN
}
