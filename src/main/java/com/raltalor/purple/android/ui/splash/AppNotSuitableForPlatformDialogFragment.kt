/*
 * Shows a dialog saying the app is not suitable for this platform; its single OK button ends the
 * host activity and offers no way to continue.
 */
package com.raltalor.purple.android.ui.splash

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.raltalor.purple.android.AppComponent
import com.raltalor.purple.android.R
import com.raltalor.purple.android.ui.BaseDialogFragment

class AppNotSuitableForPlatformDialogFragment : BaseDialogFragment() {

    /**
     * No fields are injected, so the component is not used here.
     */
    override fun injectComponent(component: AppComponent) {
        // Nothing to inject
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.app_not_suitable_for_platform))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                requireActivity().finish()
            }
            .create()
    }

    /**
     * TAG and newInstance give callers a fixed name and a no-argument way to create the fragment.
     */
    companion object {

        val TAG: String = AppNotSuitableForPlatformDialogFragment::class.java.simpleName

        fun newInstance(): AppNotSuitableForPlatformDialogFragment {
            return AppNotSuitableForPlatformDialogFragment()
        }
    }
}
