/*
 * Supplies a fixed error text lazily, as a String-returning function object.
 */
package com.raltalor.purple.android.ui.web.catalog

internal object InvalidProductIdMessage : () -> String {

    override fun invoke(): String = "No valid productId provided"
}
