/*
 * Resets the owning fragment's restoreBulkDeleteDialog flag to false whenever the bulk deletion
 * dialog built by BulkDeleteDialog is dismissed.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class BulkDeleteDismissListener(private val dialog: BulkDeleteDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        dialog.fragment.restoreBulkDeleteDialog = false
    }
}
