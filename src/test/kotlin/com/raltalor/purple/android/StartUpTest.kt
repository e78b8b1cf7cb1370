/*
 * Checks the splash screen's start-up check and the dialogs it can end in, driven by the stub
 * server's `appStatus` answer and by boolean flags in the app's manifest meta-data. `start` builds
 * a SplashActivity and runs the main looper until the initialization manager leaves Running. Each
 * test then finds either the started catalog activity or a dialog by its fragment tag. Buttons are
 * clicked on the AlertDialog and the looper is idled after each click, so the handlers run before
 * the asserts. The last test checks the WorkManager worker factory the application supplies.
 */
package com.raltalor.purple.android

import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.raltalor.purple.android.catalog.ChildWorkerFactory
import com.raltalor.purple.android.catalog.DaggerWorkerFactory
import com.raltalor.purple.android.core.startup.AppInitializationManager
import com.raltalor.purple.android.status.AppGuardResponseCode
import com.raltalor.purple.android.ui.splash.AppAccessPermissionDeniedDialogFragment
import com.raltalor.purple.android.ui.splash.AppStatusErrorDialogFragment
import com.raltalor.purple.android.ui.splash.AppStatusErrorDialogFragmentArgs
import com.raltalor.purple.android.ui.splash.AppUpdateDialogFragment
import com.raltalor.purple.android.ui.splash.SplashActivity
import com.raltalor.purple.android.ui.web.catalog.CatalogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.concurrent.futures.ResolvableFuture
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @get:Rule
    val stub = StubServerRule()

    private val app = ApplicationProvider.getApplicationContext<PurpleApplication>()

    /**
     * Replaces the stub's appStatus with an object of the given GraphQL typename and fields; the
     * next check reads it, so it can change mid-test before a retry.
     */
    private fun setAppStatus(typename: String, vararg fields: Pair<String, Any>) {
        stub.server.data["appStatus"] = mapOf("__typename" to typename, *fields)
    }

    private fun start(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The check waits on the network off the main thread, so the looper is idled repeatedly
        // until the check has a result.
        idleUntil { activity.appInitializationManager.state.value != AppInitializationManager.State.Running }
        return activity
    }

    /**
     * The casts fail the test if the tagged fragment is missing or its dialog is not an
     * AlertDialog.
     */
    private fun dialog(activity: AppCompatActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    /**
     * Sets `<package>.<name>` to true in the application meta-data, as a manifest flag would;
     * activities built after this call see it.
     */
    private fun setFlag(name: String) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putBoolean("${app.packageName}.$name", true)
    }

    @Test
    fun appAvailableOpensTheCatalogScreen() {
        val splash = start()
        // With the default app status the splash starts the catalog activity and finishes itself,
        // and the catalog activity loads its page URL into the web view.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(CatalogActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, next).setup().get()
        assertEquals(CatalogActivity.CATALOG_PAGE_URL, shadowOf(catalog.webView).lastLoadedUrl)
    }

    @Test
    fun updateRequiredOpensTheGivenUrlOrTheStoreAndFinishes() {
        setAppStatus("AppUpdateRequired", "updateUrl" to "http://127.0.0.1/update.apk")
        val splash = start()
        // The positive button opens the update url given in the server's answer.
        dialog(splash, AppUpdateDialogFragment.TAG).click(AlertDialog.BUTTON_POSITIVE)
        assertEquals("http://127.0.0.1/update.apk", shadowOf(splash).nextStartedActivity.dataString)
        assertTrue(splash.isFinishing)

        // A dialog made with no url falls back to the store's details page for this package.
        val withoutUrl = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppUpdateDialogFragment.newInstance(null).show(withoutUrl.supportFragmentManager, "update")
        idle()
        dialog(withoutUrl, "update").click(AlertDialog.BUTTON_POSITIVE)
        assertEquals("market://details?id=${app.packageName}", shadowOf(withoutUrl).nextStartedActivity.dataString)

        // With `useStaticUpdateUrl`, the app's own configured url wins over the one passed in.
        setFlag("useStaticUpdateUrl")
        val static = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppUpdateDialogFragment.newInstance("http://127.0.0.1/update.apk").show(static.supportFragmentManager, "update")
        idle()
        dialog(static, "update").click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.app_update_url), shadowOf(static).nextStartedActivity.dataString)
    }

    @Test
    fun accessDeniedRetriesTheCheckOrFinishes() {
        setAppStatus("AppUnavailable", "reason" to "blocked")
        val splash = start()
        // Denied during start-up, the dialog offers retry as its negative button; clicking it
        // reruns the check, which now finds an update required and shows that dialog instead.
        val denied = dialog(splash, AppAccessPermissionDeniedDialogFragment.TAG)
        assertEquals(app.getString(R.string.retry), denied.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        setAppStatus("AppUpdateRequired", "updateUrl" to "http://127.0.0.1/update.apk")
        denied.click(AlertDialog.BUTTON_NEGATIVE)
        idleUntil { splash.supportFragmentManager.findFragmentByTag(AppUpdateDialogFragment.TAG) != null }

        // When a retried check fails again, the positive button finishes the splash.
        setAppStatus("AppUnavailable", "reason" to "blocked")
        splash.appInitializationManager.retryInitialization()
        idleUntil { splash.appInitializationManager.state.value is AppInitializationManager.State.Failed }
        dialog(splash, AppAccessPermissionDeniedDialogFragment.TAG).click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun accessDeniedOffersNoRetryUnlessInitializationFailed() {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java).setup().get()
        AppAccessPermissionDeniedDialogFragment.newInstance().show(catalog.supportFragmentManager, "denied")
        idle()
        // Shown outside a failed initialization, here over the catalog screen, the dialog hides
        // its retry button.
        assertFalse(dialog(catalog, "denied").getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
    }

    @Test
    fun noServerShowsTheOfflineErrorAndRetryRunsTheCheckAgain() {
        // With the server stopped, the check reports OFFLINE and shows the status error dialog
        // inside the navigation host's child fragments, not under a tag in the activity's manager.
        stub.server.stop()
        val splash = start()
        val navHost = splash.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val error = navHost.childFragmentManager.fragments.filterIsInstance<AppStatusErrorDialogFragment>().single()
        assertEquals(AppGuardResponseCode.OFFLINE, AppStatusErrorDialogFragmentArgs.fromBundle(error.requireArguments()).responseCode)
        val dialog = error.dialog as AlertDialog
        assertEquals(app.getString(R.string.app_status_error_offline), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // Back does not dismiss this dialog.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        // Restarting the server on the same port lets the retry succeed and move on to the next
        // activity.
        stub.before()
        dialog.click(AlertDialog.BUTTON_POSITIVE)
        idleUntil { shadowOf(splash).nextStartedActivity != null }
    }

    @Test
    fun noticesShowWhenTheConfigurationSaysSo() {
        // Both notice flags make the catalog screen show their dialogs on creation, each under its
        // own tag.
        setFlag("preReleaseVersion")
        setFlag("testApp")
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.pre_release_version_warning), dialogTitle(catalog, "PreReleaseVersionWarningDialogFragment"))
        assertEquals(app.getString(R.string.test_app_note), dialogTitle(catalog, "TestAppNoteDialogFragment"))

        // With `notSuitableForPlatform` the splash never starts the check, so the state stays
        // NotStarted, and the dialog's positive button finishes the activity.
        setFlag("notSuitableForPlatform")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AppInitializationManager.State.NotStarted, splash.appInitializationManager.state.value)
        dialog(splash, "AppNotSuitableForPlatformDialogFragment").click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(splash.isFinishing)
    }

    private fun AlertDialog.click(which: Int) {
        getButton(which).performClick()
        idle()
    }

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun dialogTitle(activity: AppCompatActivity, tag: String) =
        dialog(activity, tag).findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun workManagerCreatesWorkersThroughTheInjectedFactories() {
        // The application's factory answers null both for a class that doesn't exist and for
        // NoopWorker, which it has no provider for; a factory given a provider for NoopWorker
        // creates one through that provider.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory as DaggerWorkerFactory
        assertNull(factory.createWorker(app, "no.such.Worker", params()))
        assertNull(factory.createWorker(app, NoopWorker::class.java.name, params()))

        val withWorker = DaggerWorkerFactory(mapOf(NoopWorker::class.java to Provider<ChildWorkerFactory<*>> { NoopWorker }))
        assertTrue(withWorker.createWorker(app, NoopWorker::class.java.name, params()) is NoopWorker)
    }

    /**
     * Minimal WorkerParameters: a random id, empty input, no tags, and executors that run each
     * task in place; the two callbacks return futures that are never resolved.
     */
    private fun params() = WorkerParameters(
        java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run,
        androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(Runnable::run), androidx.work.WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> ResolvableFuture.create() }, { _, _, _ -> ResolvableFuture.create() },
    )

    class NoopWorker(context: android.content.Context, params: WorkerParameters) : androidx.work.Worker(context, params) {
        override fun doWork() = Result.success()

        // The companion is the ChildWorkerFactory that the provider above hands to
        // DaggerWorkerFactory.
        companion object : ChildWorkerFactory<NoopWorker> {
            override fun create(appContext: android.content.Context, params: WorkerParameters) = NoopWorker(appContext, params)
        }
    }
}
