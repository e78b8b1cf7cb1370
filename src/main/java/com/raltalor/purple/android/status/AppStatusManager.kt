/*
 * Runs the catalog app-status query and reduces the answer to an AppGuardResponseCode;
 * createUpdateIntent only builds a store link for this package.
 */
package com.raltalor.purple.android.status

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.raltalor.purple.android.catalog.CatalogQueryProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks the catalog server whether this app may run on this device.
 */
@Singleton
class AppStatusManager @Inject internal constructor(
    private val context: Context,
    private val apolloClient: ApolloClient,
    private val queryProvider: CatalogQueryProvider,
) {

    /**
     * Only UPDATE_REQUIRED sets updateUrl; every other code leaves it null.
     */
    class Result(val responseCode: AppGuardResponseCode, val updateUrl: String? = null)

    suspend fun checkAppStatus(): Result {
        /**
         * Captured before the request, so a locale switch during the call can be detected
         * afterwards.
         */
        val locale = Locale.getDefault()
        val response = try {
            apolloClient.query(queryProvider.fetchAppStatus()).execute()
        } catch (e: ApolloNetworkException) {
            // Only network failures become OFFLINE; any other exception from execute reaches the
            // caller.
            return Result(AppGuardResponseCode.OFFLINE)
        }
        /**
         * A response without data yields UNKNOWN; its errors are not inspected.
         */
        val appStatus = response.data?.appStatus ?: return Result(AppGuardResponseCode.UNKNOWN)
        // The answer was made for the locale the device had when it asked.
        if (locale != Locale.getDefault()) return Result(AppGuardResponseCode.LOCALE_CHANGED)
        /**
         * The first non-null fragment decides; a type that matches none gives UNKNOWN.
         */
        return when {
            appStatus.asAppAvailable != null -> Result(AppGuardResponseCode.OK)
            appStatus.asAppUnavailable != null -> Result(AppGuardResponseCode.FORBIDDEN)
            // Carries the server's update URL, which AppInitializationManager puts into
            // State.Failed.
            appStatus.asAppUpdateRequired != null -> Result(
                AppGuardResponseCode.UPDATE_REQUIRED,
                appStatus.asAppUpdateRequired.fragments.appUpdateRequiredFields.updateUrl,
            )
            else -> Result(AppGuardResponseCode.UNKNOWN)
        }
    }

    /**
     * Opens this app's page in the store.
     */
    fun createUpdateIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
}
