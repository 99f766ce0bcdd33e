/*
 * Invoked as a function, this builds the issue deletion confirmation AlertDialog, with a title, a
 * message and a Cancel button. Its dismiss and cancel listeners both reset the fragment's
 * restoreDeleteDialogState flag, and no confirm button is set here.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import androidx.appcompat.app.AlertDialog
import com.sew.news.R

internal class DeleteDialog(val fragment: LibraryFragment) : () -> AlertDialog? {

    override fun invoke(): AlertDialog? {
        val activity = fragment.activity

        // Returns null while the fragment is not attached to an activity, since the builder needs
        // an activity context.
        return if (activity != null) {
            with(AlertDialog.Builder(activity)) {
                setTitle(R.string.my_library_issue_deletion_title)
                setMessage(R.string.my_library_entitlement_deletion_confirmation)
                setNegativeButton(R.string.cancel, null)
                setOnDismissListener(DeleteDismissListener(this@DeleteDialog))
                setOnCancelListener(DeleteCancelListener(this@DeleteDialog))
                return@with create()
            }
        } else null
    }
}
