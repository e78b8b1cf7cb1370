/*
 * Builds WorkManager workers through injected factories by matching the worker class name against
 * a map of worker classes to ChildWorkerFactory providers; with no match it returns null.
 */
package com.raltalor.purple.android.catalog

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import logging.LoggingCompanion

class DaggerWorkerFactory(private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory<*>>>) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val entry = workerFactories.entries.firstOrNull {
            try {
                // Matches a key that is the named class or a subclass of it; an unknown name
                // throws and counts as no match.
                Class.forName(workerClassName).isAssignableFrom(it.key)
            } catch (e: Exception) {
                logger().debug { "Could not find class '$workerClassName'" }
                false
            }
        }
        return entry?.value?.get()?.create(appContext, workerParameters)
    }

    companion object : LoggingCompanion()
}
