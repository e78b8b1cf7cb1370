/*
 * Builds the app's Dagger component at startup and hands WorkManager its worker factory.
 */
package com.raltalor.purple.android

import android.app.Application
import androidx.work.Configuration

class PurpleApplication : Application(), Configuration.Provider {

    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
    }

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException, since component is
     * still unset.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()
}
