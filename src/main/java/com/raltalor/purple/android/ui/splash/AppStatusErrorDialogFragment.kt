/*
 * Shows an error dialog that cannot be cancelled, for the app-status response code passed in as a
 * navigation argument. Its retry button restarts app initialization. The code is read through
 * AppStatusErrorDialogFragmentArgs, so the fragment must be opened with a bundle holding
 * response_code, the way NavigationDirections builds it. onCreateDialog picks the title and button
 * for each code.
 */
package com.raltalor.purple.android.ui.splash

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import com.raltalor.purple.android.AppComponent
import com.raltalor.purple.android.R
import com.raltalor.purple.android.core.startup.AppInitializationManager
import com.raltalor.purple.android.status.AppGuardResponseCode
import com.raltalor.purple.android.ui.BaseDialogFragment
import javax.inject.Inject

class AppStatusErrorDialogFragment : BaseDialogFragment() {

    @Inject
    internal lateinit var appInitializationManager: AppInitializationManager

    private val navArgs: AppStatusErrorDialogFragmentArgs by navArgs()

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        when (navArgs.responseCode) {
            AppGuardResponseCode.LOCALE_CHANGED -> {
                builder.setTitle(R.string.app_status_error_locale_changed)
                addPositiveButton(builder)
            }

            AppGuardResponseCode.OFFLINE -> {
                builder.setTitle(R.string.app_status_error_offline)
                addPositiveButton(builder)
            }

            // These codes are not errors this dialog handles, so arriving with one of them throws
            // IllegalStateException while the dialog is being created.
            AppGuardResponseCode.UPDATE_REQUIRED, AppGuardResponseCode.FORBIDDEN, AppGuardResponseCode.OK -> throw IllegalStateException()
            AppGuardResponseCode.UNKNOWN -> {
                builder.setTitle(R.string.app_status_error_unknown)
                addPositiveButton(builder)
            }

            else -> Unit
        }
        // A code that reaches the else branch gets a dialog with neither a title nor a button.
        val dialog: Dialog = builder.create()
        // Back presses and outside taps cannot close the dialog, so for the handled codes retry is
        // the only way out.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun addPositiveButton(builder: AlertDialog.Builder) {
        builder.setPositiveButton(R.string.retry) { dialog: DialogInterface, id: Int ->
            onPositiveClick(
                dialog,
                id,
            )
        }
    }

    /**
     * Dismisses the fragment before calling retryInitialization, so the error dialog is removed
     * before initialization runs again.
     */
    private fun onPositiveClick(dialog: DialogInterface, id: Int) {
        dismiss()
        appInitializationManager.retryInitialization()
    }
}
