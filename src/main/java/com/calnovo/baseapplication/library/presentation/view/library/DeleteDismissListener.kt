/*
 * Resets the owning fragment's restoreDeleteDialogState flag to false whenever the deletion dialog
 * built by DeleteDialog is dismissed.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class DeleteDismissListener(private val dialog: DeleteDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        dialog.fragment.restoreDeleteDialogState = false
    }
}
