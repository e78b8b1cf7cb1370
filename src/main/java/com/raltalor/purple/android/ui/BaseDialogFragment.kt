package com.raltalor.purple.android.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDialogFragment
import com.raltalor.purple.android.AppComponent
import com.raltalor.purple.android.PurpleApplication

/**
 * Dialogs get their members from the app's component before they are created.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    abstract fun injectComponent(component: AppComponent)

    override fun onAttach(context: Context) {
        injectComponent((context.applicationContext as PurpleApplication).component)
        super.onAttach(context)
    }
}
