/*
 * Reads the single required response_code argument for AppStatusErrorDialogFragment out of a
 * Bundle. It checks that the key is present, that the type can be stored in a Bundle, and that the
 * value is non-null.
 */
package com.raltalor.purple.android.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raltalor.purple.android.status.AppGuardResponseCode
import java.io.Serializable

data class AppStatusErrorDialogFragmentArgs(
    val responseCode: AppGuardResponseCode,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppStatusErrorDialogFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored code using the app's own
            // classes.
            bundle.classLoader = AppStatusErrorDialogFragmentArgs::class.java.classLoader
            val `__responseCode`: AppGuardResponseCode?
            if (bundle.containsKey("response_code")) {
                // The check is on the class, not the value, so it gives the same result on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(AppGuardResponseCode::class.java) || Serializable::class.java.isAssignableFrom(
                        AppGuardResponseCode::class.java,
                    )
                ) {
                    `__responseCode` = bundle.get("response_code") as AppGuardResponseCode?
                } else {
                    throw UnsupportedOperationException(AppGuardResponseCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null fails here, which is separate from the
                // missing-key case below. After this check the value is known to be non-null for
                // the constructor.
                if (`__responseCode` == null) {
                    throw IllegalArgumentException("Argument \"response_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"response_code\" is missing and does not have an android:defaultValue")
            }
            return AppStatusErrorDialogFragmentArgs(`__responseCode`)
        }
    }
}
