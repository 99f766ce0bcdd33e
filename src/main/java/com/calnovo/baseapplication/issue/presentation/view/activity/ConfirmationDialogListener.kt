/*
 * Adapts an optional callback to the confirmation dialog's listener: a positive click runs the
 * callback, if one was given, then dismisses; a negative click only dismisses.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import androidx.fragment.app.DialogFragment
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionWarningDialog as ConfirmationDialog

class ConfirmationDialogListener(private val onAccept: (() -> Unit)?) : ConfirmationDialog.DialogListener {
    override fun onDialogPositiveClick(dialog: DialogFragment?) {
        onAccept?.invoke()
        dialog?.dismiss()
    }

    override fun onDialogNegativeClick(dialog: DialogFragment?) {
        dialog?.dismiss()
    }
}
