/*
 * Shows a notice that app access permission was denied. The user can quit the host activity, or
 * retry when app initialization has failed. The AppInitializationManager arrives through
 * injectComponent, and that has to happen before onCreateDialog reads the manager's state.
 */
package com.raltalor.purple.android.ui.splash

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.raltalor.purple.android.AppComponent
import com.raltalor.purple.android.R
import com.raltalor.purple.android.core.startup.AppInitializationManager
import com.raltalor.purple.android.ui.BaseDialogFragment
import javax.inject.Inject

class AppAccessPermissionDeniedDialogFragment : BaseDialogFragment() {

    @Inject
    internal lateinit var appInitializationManager: AppInitializationManager

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.app_access_permission_denied)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                onExitClick(dialog)
            }
        // The state is read once, while the dialog is built. So the retry button appears only if
        // initialization is already Failed at that moment, and later state changes do not add or
        // remove it.
        if (appInitializationManager.state.value is AppInitializationManager.State.Failed) {
            builder.setNegativeButton(R.string.retry) { dialog, _ ->
                onPositiveClick(dialog)
            }
        }
        return builder.create()
    }

    /**
     * Dismisses this fragment first, then asks the manager to run initialization again, so the
     * dialog is gone before the retry starts.
     */
    private fun onPositiveClick(dialog: DialogInterface) {
        dismiss()
        appInitializationManager.retryInitialization()
    }

    private fun onExitClick(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        requireActivity().finish()
    }

    companion object {

        val TAG: String = AppAccessPermissionDeniedDialogFragment::class.java.simpleName

        fun newInstance(): AppAccessPermissionDeniedDialogFragment {
            return AppAccessPermissionDeniedDialogFragment()
        }
    }
}
