/*
 * Builds the navigation actions used from the splash flow. Each companion function wraps its
 * argument in a private NavDirections data class that pairs a fixed action id with a Bundle. The
 * Bundle is rebuilt on every read of arguments. Its keys must match what the destination reads, as
 * response_code does for AppStatusErrorDialogFragmentArgs.fromBundle. The private constructor
 * leaves the companion as the only entry point.
 */
package com.raltalor.purple.android.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raltalor.purple.android.R
import com.raltalor.purple.android.entitlement.LoginMode
import com.raltalor.purple.android.status.AppGuardResponseCode
import java.io.Serializable

class NavigationDirections private constructor() {
    companion object {
        fun navigateToAppStatusErrorDialog(responseCode: AppGuardResponseCode): NavDirections =
            NavigateToAppStatusErrorDialog(responseCode)

        /**
         * Leaving out the argument gives MANUAL_LOGIN; navigateToOnboarding likewise defaults
         * manualMode to true.
         */
        fun navigateToEntitlementLogin(loginMode: LoginMode = LoginMode.MANUAL_LOGIN): NavDirections =
            NavigateToEntitlementLogin(loginMode)

        fun navigateToOnboarding(manualMode: Boolean = true): NavDirections = NavigateToOnboarding(manualMode)
    }

    /**
     * Because these are data classes, two directions holding equal arguments compare equal.
     */
    private data class NavigateToEntitlementLogin(
        private val loginMode: LoginMode = LoginMode.MANUAL_LOGIN,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToEntitlementLogin

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If LoginMode is neither Parcelable nor Serializable, the branch falls through
                // and an empty Bundle is returned. The response-code action below throws in that
                // case instead.
                if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    result.putParcelable("loginMode", this.loginMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    result.putSerializable("loginMode", this.loginMode as Serializable)
                }
                return result
            }
    }

    private data class NavigateToOnboarding(
        private val manualMode: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A Boolean needs no type check and is stored directly.
                result.putBoolean("manualMode", this.manualMode)
                return result
            }
    }

    private data class NavigateToAppStatusErrorDialog(
        private val responseCode: AppGuardResponseCode,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToAppStatusErrorDialog

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type that is both is stored with
                // putParcelable.
                if (Parcelable::class.java.isAssignableFrom(AppGuardResponseCode::class.java)) {
                    result.putParcelable("response_code", this.responseCode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppGuardResponseCode::class.java)) {
                    result.putSerializable("response_code", this.responseCode as Serializable)
                } else {
                    throw UnsupportedOperationException(AppGuardResponseCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
