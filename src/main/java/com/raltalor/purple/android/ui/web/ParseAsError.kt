package com.raltalor.purple.android.ui.web

import com.google.gson.JsonSyntaxException

/**
 * Message logged when the params of a bridge call are no valid JSON; the defaults are used then.
 */
internal class ParseAsError(
    private val params: String?,
    private val e: JsonSyntaxException
) : () -> String {

    override fun invoke(): String {
        return "Could not parse params as JSON, using the defaults [params=$params, error=${e.message}]"
    }
}
