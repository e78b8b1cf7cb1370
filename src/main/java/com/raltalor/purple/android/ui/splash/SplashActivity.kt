/*
 * Launch screen that gates the app. When the configuration reports the platform as unsuitable, it
 * shows only a blocking dialog and never starts initialization. Otherwise it collects the states
 * of AppInitializationManager and turns each one into a screen, and it starts collecting before
 * initialize() is called so that states emitted by that call reach show(). An Initialized state
 * hands over to CatalogActivity and closes this screen, while a Failed state picks a dialog from
 * its response code.
 */
package com.raltalor.purple.android.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.raltalor.purple.android.PurpleApplication
import com.raltalor.purple.android.R
import com.raltalor.purple.android.config.AppConfigurationManager
import com.raltalor.purple.android.core.startup.AppInitializationManager
import com.raltalor.purple.android.status.AppGuardResponseCode
import com.raltalor.purple.android.ui.web.catalog.CatalogActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher: runs the app status check and shows what its answer calls for.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    internal lateinit var appInitializationManager: AppInitializationManager

    @Inject
    internal lateinit var appConfigurationManager: AppConfigurationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as PurpleApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (appConfigurationManager.isNotSuitableForPlatform()) {
            // This runs only on a fresh start, because after recreation the fragment manager
            // restores the dialog already shown, and showing it again would stack a second copy.
            if (savedInstanceState == null) {
                AppNotSuitableForPlatformDialogFragment.newInstance()
                    .show(supportFragmentManager, AppNotSuitableForPlatformDialogFragment.TAG)
            }
            return
        }
        lifecycleScope.launch {
            appInitializationManager.state.collect { show(it) }
        }
        appInitializationManager.initialize()
    }

    private fun show(state: AppInitializationManager.State) {
        // States other than Initialized and Failed fall to the else branch and change nothing on
        // screen.
        when (state) {
            AppInitializationManager.State.Initialized -> {
                startActivity(Intent(this, CatalogActivity::class.java))
                // finish() removes the splash from the back stack, so Back from the catalog leaves
                // the app instead of returning here.
                finish()
            }

            is AppInitializationManager.State.Failed -> when (state.responseCode) {
                // Update and forbidden codes get their own dialogs; every other code goes to the
                // navigation graph's status error dialog, which receives the code as an argument.
                AppGuardResponseCode.UPDATE_REQUIRED -> AppUpdateDialogFragment.newInstance(state.updateUrl)
                    .show(supportFragmentManager, AppUpdateDialogFragment.TAG)

                AppGuardResponseCode.FORBIDDEN -> AppAccessPermissionDeniedDialogFragment.newInstance()
                    .show(supportFragmentManager, AppAccessPermissionDeniedDialogFragment.TAG)

                else -> (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
                    .navigate(NavigationDirections.navigateToAppStatusErrorDialog(state.responseCode))
            }

            else -> Unit
        }
    }
}
