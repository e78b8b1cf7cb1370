package com.raltalor.purple.android.catalog.graphql

/**
 * An error reported beside the data of a result, which the data does not depend on.
 */
data class NonFatalError(val message: String)
