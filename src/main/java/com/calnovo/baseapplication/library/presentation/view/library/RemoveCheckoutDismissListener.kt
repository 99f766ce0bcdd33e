/*
 * Resets the owning fragment's restoreRemoveCheckoutDialogState flag to false whenever the
 * remove-checkout dialog built by RemoveCheckoutDialog is dismissed.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class RemoveCheckoutDismissListener(private val dialog: RemoveCheckoutDialog)
    : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        dialog.fragment.restoreRemoveCheckoutDialogState = false
    }
}
