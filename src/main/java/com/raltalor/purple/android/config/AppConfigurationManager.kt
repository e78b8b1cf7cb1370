/*
 * Reads four boolean flags from the manifest meta-data; each getter calls flag, which asks the
 * package manager afresh on every call, so nothing is cached.
 */
package com.raltalor.purple.android.config

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's configuration: the meta-data flags of its manifest, read when asked.
 */
@Singleton
class AppConfigurationManager @Inject constructor(private val context: Context) {

    fun useStaticUpdateUrl(): Boolean = flag("useStaticUpdateUrl")

    fun isNotSuitableForPlatform(): Boolean = flag("notSuitableForPlatform")

    fun isPreReleaseVersion(): Boolean = flag("preReleaseVersion")

    fun isTestApp(): Boolean = flag("testApp")

    /**
     * The key is the package name, a dot and the flag, e.g. "com.example.app.testApp"; a missing
     * meta-data bundle or a missing key yields false.
     */
    private fun flag(name: String): Boolean =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean("${context.packageName}.$name") ?: false
}
