/*
 * Describes a getPublications call with its callbackId and raw params, built only on invocation.
 */
package com.raltalor.purple.android.ui.web.catalog

internal class PublicationsCallbackMessage(
    private val callbackId: String?,
    private val params: String?
) : () -> String {

    override fun invoke(): String {
        return "getPublications[callbackId=$callbackId, params=$params]"
    }
}
