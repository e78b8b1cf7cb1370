package com.raltalor.purple.android

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.raltalor.purple.android.ui.splash.SplashActivity
import com.raltalor.purple.android.ui.web.catalog.CatalogActivity
import com.raltalor.purple.android.ui.web.catalog.CatalogJavaScriptInterface
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The catalog screen reached through the start, and its bridge called as the page calls it.
 */
class CatalogScreen {
    val activity: CatalogActivity
    private val bridge: CatalogJavaScriptInterface
    private var callbacks = 0

    init {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.isFinishing }
        activity = Robolectric.buildActivity(CatalogActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        bridge = shadowOf(activity.webView).getJavascriptInterface(CatalogJavaScriptInterface.NAME) as CatalogJavaScriptInterface
    }

    /** Calls [method] of the bridge with a new callback id and [params]; answers the arguments the page's callback gets. */
    fun call(method: String, params: String?): List<JsonElement?> {
        val callbackId = "cb${++callbacks}"
        CatalogJavaScriptInterface::class.java.getMethod(method, String::class.java, String::class.java).invoke(bridge, callbackId, params)
        val prefix = "catalogCallback(\"$callbackId\", "
        idleUntil { shadowOf(activity.webView).lastEvaluatedJavascript?.startsWith(prefix) == true }
        val arguments = JsonParser.parseString("[" + shadowOf(activity.webView).lastEvaluatedJavascript.removePrefix(prefix).removeSuffix(")") + "]")
        return arguments.asJsonArray.map { it.takeUnless { it.isJsonNull } }
    }

    fun result(method: String, params: String?) = call(method, params).let { it[0]?.asJsonObject ?: error("${it[1]}") }
}
