/*
 * Invoked as a function, this builds the bulk deletion AlertDialog, with a title, a Cancel button
 * and listeners that reset the fragment's restoreBulkDeleteDialog flag. It returns null when the
 * fragment has no activity.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import androidx.appcompat.app.AlertDialog
import com.sew.news.R

internal class BulkDeleteDialog(val fragment: LibraryFragment) : () -> AlertDialog? {

    override fun invoke(): AlertDialog? {
        val activity = fragment.activity
        return if (activity != null) {
            with(AlertDialog.Builder(activity)) {
                setTitle(R.string.delete_issues)
                setNegativeButton(R.string.cancel, null)
                // Back presses and outside touches do not cancel this dialog, so its cancel
                // listener runs only when code calls cancel(). Closing it with the Cancel button
                // still resets the flag through the dismiss listener.
                setCancelable(false)
                setOnDismissListener(BulkDeleteDismissListener(this@BulkDeleteDialog))
                setOnCancelListener(BulkDeleteCancelListener(this@BulkDeleteDialog))
                create()
            }
        } else null
    }
}
