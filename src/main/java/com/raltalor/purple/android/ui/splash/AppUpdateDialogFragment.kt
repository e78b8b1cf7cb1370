/*
 * Shows an update-required dialog whose button opens an update destination and then finishes the
 * host activity. An optional update URL travels in the fragment arguments through newInstance and
 * is read back in onCreate. When the button is pressed, that URL is weighed against a
 * configuration flag and the status manager's own update intent.
 */
package com.raltalor.purple.android.ui.splash

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.raltalor.purple.android.AppComponent
import com.raltalor.purple.android.R
import com.raltalor.purple.android.config.AppConfigurationManager
import com.raltalor.purple.android.status.AppStatusManager
import com.raltalor.purple.android.ui.BaseDialogFragment
import javax.inject.Inject

class AppUpdateDialogFragment : BaseDialogFragment() {

    @Inject
    internal lateinit var appStatusManager: AppStatusManager

    @Inject
    internal lateinit var appConfigurationManager: AppConfigurationManager

    private var updateUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance; a null URL
        // stored by newInstance stays null.
        updateUrl = requireArguments().getString(KEY_UPDATE_URL)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.app_update_title))
            .setPositiveButton(R.string.app_update_button) { dialog, _ ->
                onPositiveClick(dialog)
            }
            .create()
    }

    private fun onPositiveClick(dialog: DialogInterface) {
        dialog.dismiss()
        // The static URL from resources takes precedence. Otherwise a null or empty updateUrl, for
        // example from newInstance(null), falls back to appStatusManager.createUpdateIntent(), and
        // any other string is opened as a view URI.
        if (appConfigurationManager.useStaticUpdateUrl()) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_update_url))),
            )
        } else if (TextUtils.isEmpty(updateUrl)) {
            startActivity(appStatusManager.createUpdateIntent())
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)))
        }
        // The activity finishes after every branch, whichever destination was started.
        requireActivity().finish()
    }

    companion object {

        val TAG: String = AppUpdateDialogFragment::class.java.simpleName

        private const val KEY_UPDATE_URL = "UPDATE_URL"

        fun newInstance(updateUrl: String?): AppUpdateDialogFragment {
            val appUpdateDialogFragment = AppUpdateDialogFragment()
            val args = Bundle()
            args.putString(KEY_UPDATE_URL, updateUrl)
            appUpdateDialogFragment.arguments = args
            return appUpdateDialogFragment
        }
    }
}
