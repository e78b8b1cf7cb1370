/*
 * Catalog screen that hosts a page from the app's assets in a WebView built in code, with
 * JavaScript on and the catalog bridge exposed to the page under CatalogJavaScriptInterface.NAME.
 * The bridge gets the repository, this WebView and the activity's lifecycle scope, so work it
 * launches is cancelled when the activity is destroyed. On a fresh start the screen may also show
 * a pre-release warning and a test-app note, both at once if both flags hold.
 */
package com.raltalor.purple.android.ui.web.catalog

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.PurpleApplication
import com.raltalor.purple.android.config.AppConfigurationManager
import com.raltalor.purple.android.ui.splash.PreReleaseVersionWarningDialogFragment
import com.raltalor.purple.android.ui.splash.TestAppNoteDialogFragment
import javax.inject.Inject

/**
 * The catalog screen: a WebView whose page reads the catalog.
 */
class CatalogActivity : AppCompatActivity() {

    @Inject
    internal lateinit var appConfigurationManager: AppConfigurationManager

    @Inject
    internal lateinit var catalogRepository: GraphQLCatalogRepository

    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as PurpleApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        @Suppress("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        // The interface is added before loadUrl because the WebView exposes added objects to pages
        // loaded after the call.
        webView.addJavascriptInterface(CatalogJavaScriptInterface(catalogRepository, webView, lifecycleScope), CatalogJavaScriptInterface.NAME)
        setContentView(webView)
        webView.loadUrl(CATALOG_PAGE_URL)
        // This is skipped on recreation because the fragment manager brings back dialogs that are
        // already open.
        if (savedInstanceState == null) {
            if (appConfigurationManager.isPreReleaseVersion()) {
                PreReleaseVersionWarningDialogFragment.newInstance()
                    .show(supportFragmentManager, PreReleaseVersionWarningDialogFragment.TAG)
            }
            if (appConfigurationManager.isTestApp()) {
                TestAppNoteDialogFragment.newInstance().show(supportFragmentManager, TestAppNoteDialogFragment.TAG)
            }
        }
    }

    companion object {
        const val CATALOG_PAGE_URL = "file:///android_asset/catalog.html"
    }
}
