/*
 * Resets the owning fragment's restoreRemoveCheckoutDialogState flag to false when the
 * remove-checkout dialog built by RemoveCheckoutDialog is cancelled.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class RemoveCheckoutCancelListener(private val dialog: RemoveCheckoutDialog)
    : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        dialog.fragment.restoreRemoveCheckoutDialogState = false
    }
}
