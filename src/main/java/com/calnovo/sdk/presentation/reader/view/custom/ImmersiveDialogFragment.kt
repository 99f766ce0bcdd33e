/*
 * Subclasses inherit a one-time copy of the activity's system UI flags onto the dialog window.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog over a reader that keeps the reader full screen: its window takes the system bar
 * visibility of the activity that shows it.
 */
abstract class ImmersiveDialogFragment : DialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no activity, or with no dialog window, nothing is copied, and flags the activity
        // changes later are not carried over.
        val activityDecor = activity?.window?.decorView ?: return
        dialog?.window?.decorView?.systemUiVisibility = activityDecor.systemUiVisibility
    }
}
