/*
 * Sets up the app-wide Dagger graph as a singleton component built from the Application. Its
 * module supplies the context, a main-thread coroutine scope, the Apollo client, app and device
 * info, the catalog repository and the worker factory. The listed activities and dialog fragments
 * pull their dependencies in through the inject methods, and the application reads the worker
 * factory to configure WorkManager.
 */
package com.raltalor.purple.android

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.work.ListenableWorker
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import com.apollographql.apollo3.ApolloClient
import com.raltalor.purple.android.catalog.ChildWorkerFactory
import com.raltalor.purple.android.catalog.DaggerWorkerFactory
import com.raltalor.purple.android.ui.web.catalog.CatalogActivity
import com.raltalor.purple.android.ui.splash.AppAccessPermissionDeniedDialogFragment
import com.raltalor.purple.android.ui.splash.AppStatusErrorDialogFragment
import com.raltalor.purple.android.ui.splash.AppUpdateDialogFragment
import com.raltalor.purple.android.ui.splash.SplashActivity
import app.catalog.model.CatalogRepositoryFactory
import com.raltalor.purple.android.catalog.CatalogQueryProvider
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.kiosk.IssueContentManager
import dagger.BindsInstance
import dagger.Lazy
import dagger.Component
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds
import java.util.Locale
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(fragment: AppAccessPermissionDeniedDialogFragment)
    fun inject(fragment: AppStatusErrorDialogFragment)
    fun inject(fragment: AppUpdateDialogFragment)
    fun inject(activity: SplashActivity)
    fun inject(activity: CatalogActivity)
    fun workerFactory(): DaggerWorkerFactory
    fun entitlementManager(): EntitlementManager

    @Component.Factory
    interface Factory {
        /**
         * The Application passed here is the graph's only outside input; context() below hands it
         * out as a Context.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }
}

@Module
abstract class AppModule {

    /** Keyed by the worker's class, as @ClassKey gives it: kapt can't see AAR types such as ListenableWorker. */
    @Multibinds
    abstract fun workerFactories(): Map<Class<*>, ChildWorkerFactory<*>>

    companion object {
        @Provides
        fun context(application: Application): Context = application

        // MainScope runs on the main dispatcher with a SupervisorJob; nothing in this module
        // cancels it, so work launched in it lasts as long as the process.
        @Provides
        @Singleton
        fun appCoroutineScope(): CoroutineScope = MainScope()

        // One ApolloClient for the whole graph, pointed at the catalog_server_url string resource.
        @Provides
        @Singleton
        fun apolloClient(context: Context): ApolloClient =
            ApolloClient.Builder().serverUrl(context.getString(R.string.catalog_server_url)).build()

        // This binding is unscoped, so the package info is read again on each injection; a null
        // versionName becomes an empty string.
        @Provides
        fun appInfo(context: Context): AppInfo = AppInfo(
            id = context.packageName,
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
        )

        // Unscoped, so each request re-reads the OS release and the current default locale;
        // CatalogQueryProvider asks through a Provider for every operation and so picks up a
        // locale change.
        @Provides
        fun deviceInfo(): DeviceInfo = DeviceInfo(
            platform = "ANDROID",
            osVersion = Build.VERSION.RELEASE,
            locale = Locale.getDefault().toLanguageTag(),
        )

        // Built once. The entitlement and issue content managers go in as dagger.Lazy, so neither
        // is created until the repository calls get(). toHttpUrl() throws IllegalArgumentException
        // if the server URL resource is not a valid HTTP or HTTPS URL.
        @Suppress("UNCHECKED_CAST")
        @Provides
        @Singleton
        internal fun catalogRepository(
            context: Context,
            queryProvider: CatalogQueryProvider,
            entitlementManager: Lazy<EntitlementManager>,
            issueContentManager: Lazy<IssueContentManager>,
            appCoroutineScope: CoroutineScope,
        ): GraphQLCatalogRepository = CatalogRepositoryFactory.createRepository(
            context,
            context.getString(R.string.catalog_server_url).toHttpUrl(),
            queryProvider,
            CatalogDatabase(context),
            entitlementManager,
            appCoroutineScope,
            issueContentManager,
            OkHttpClient(),
        )

        // Dagger supplies the multibound map with Provider values, so each ChildWorkerFactory is
        // created only when asked for. The cast of the keys to Class<out ListenableWorker> is
        // unchecked and holds only while every key is a worker class.
        @Provides
        fun daggerWorkerFactory(
            workerFactories: Map<Class<*>, @JvmSuppressWildcards Provider<ChildWorkerFactory<*>>>,
        ): DaggerWorkerFactory = DaggerWorkerFactory(workerFactories as Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory<*>>>)
    }
}
