/*
 * Invoked as a function, this builds the remove-checkout confirmation AlertDialog, with a title, a
 * message and a Cancel button. Its dismiss and cancel listeners both reset the fragment's
 * restoreRemoveCheckoutDialogState flag.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import androidx.appcompat.app.AlertDialog
import com.sew.news.R

internal class RemoveCheckoutDialog(val fragment: LibraryFragment) : () -> AlertDialog? {

    override fun invoke(): AlertDialog? {
        val activity = fragment.activity

        // Returns null while the fragment is not attached to an activity, since the builder needs
        // an activity context.
        return if (activity != null) {
            with(AlertDialog.Builder(activity)) {
                setTitle(R.string.my_library_remove_checkout_title)
                setMessage(R.string.my_library_remove_checkout_confirmation)
                setNegativeButton(R.string.cancel, null)
                setOnDismissListener(RemoveCheckoutDismissListener(this@RemoveCheckoutDialog))
                setOnCancelListener(RemoveCheckoutCancelListener(this@RemoveCheckoutDialog))
                create()
            }
        } else null
    }
}
