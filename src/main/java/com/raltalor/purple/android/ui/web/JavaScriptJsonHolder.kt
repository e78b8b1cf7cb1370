package com.raltalor.purple.android.ui.web

import android.util.Log
import com.google.gson.Gson

/**
 * The one Gson instance that reads the params of the JavaScript bridge, and the logger of the
 * bridge.
 */
object JavaScriptJsonHolder {

    val gson: Gson = Gson()

    val logger: Logger = Logger("JavaScriptInterface")

    class Logger(private val tag: String) {
        fun log(message: () -> String) {
            Log.w(tag, message())
        }
    }
}
