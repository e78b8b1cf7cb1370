/*
 * Three property value kinds, without the UNKNOWN__ fallback of catalog.type's enum.
 */
package com.raltalor.purple.android.catalog.graphql

enum class PropertyValueType {
    STRING,
    NUMBER,
    DATE
}
