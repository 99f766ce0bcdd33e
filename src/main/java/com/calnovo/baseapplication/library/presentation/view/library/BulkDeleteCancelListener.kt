/*
 * Resets the owning fragment's restoreBulkDeleteDialog flag to false when the bulk deletion dialog
 * built by BulkDeleteDialog is cancelled.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class BulkDeleteCancelListener(private val dialog: BulkDeleteDialog) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        dialog.fragment.restoreBulkDeleteDialog = false
    }
}
