/*
 * Shows a one-button note about the test app; pressing OK only closes the dialog.
 */
package com.raltalor.purple.android.ui.splash

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.raltalor.purple.android.AppComponent
import com.raltalor.purple.android.R
import com.raltalor.purple.android.ui.BaseDialogFragment

class TestAppNoteDialogFragment : BaseDialogFragment() {

    /**
     * No fields are injected, so the component is left unused.
     */
    override fun injectComponent(component: AppComponent) {
        // Nothing to inject
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.test_app_note)
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    companion object {

        val TAG: String = TestAppNoteDialogFragment::class.java.simpleName

        /**
         * newInstance takes no arguments, so the fragment carries no state of its own.
         */
        fun newInstance(): TestAppNoteDialogFragment {
            return TestAppNoteDialogFragment()
        }
    }
}
