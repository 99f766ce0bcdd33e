/*
 * Resets the owning fragment's restoreDeleteDialogState flag to false when the entitlement
 * deletion dialog built by DeleteDialog is cancelled.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class DeleteCancelListener(private val dialog: DeleteDialog) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        dialog.fragment.restoreDeleteDialogState = false
    }
}
