/*
 * Shows a one-button warning that this is a pre-release version; it only informs and changes no
 * state.
 */
package com.raltalor.purple.android.ui.splash

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.raltalor.purple.android.AppComponent
import com.raltalor.purple.android.R
import com.raltalor.purple.android.ui.BaseDialogFragment

class PreReleaseVersionWarningDialogFragment : BaseDialogFragment() {

    override fun injectComponent(component: AppComponent) {
        // Nothing to inject
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder uses the activity as its context, so onCreateDialog needs the fragment to be
        // attached to an activity.
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
        builder
            .setTitle(R.string.pre_release_version_warning)
            .setPositiveButton(R.string.ok, null)
        return builder.create()
    }

    companion object {

        val TAG: String = PreReleaseVersionWarningDialogFragment::class.java.simpleName

        fun newInstance(): PreReleaseVersionWarningDialogFragment {
            return PreReleaseVersionWarningDialogFragment()
        }
    }
}
