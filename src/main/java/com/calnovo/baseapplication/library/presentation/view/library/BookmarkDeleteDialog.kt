/*
 * Invoked as a function, this builds the bookmark deletion AlertDialog, with a title, a message
 * and listeners that reset the fragment's restoreDeleteBookmarksDialog flag when the dialog is
 * dismissed or cancelled. It sets no buttons.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import androidx.appcompat.app.AlertDialog
import com.sew.news.R

internal class BookmarkDeleteDialog(val fragment: LibraryFragment) : () -> AlertDialog? {

    override fun invoke(): AlertDialog? {
        val activity = fragment.activity

        // Returns null while the fragment has no activity, because the builder needs an activity
        // context.
        return if (activity != null) {
            with(AlertDialog.Builder(activity)) {
                setTitle(fragment.getString(R.string.delete_issues))
                setMessage(fragment.getString(R.string.delete_issues_bookmark))
                setOnDismissListener(BookmarkDeleteDismissListener(this@BookmarkDeleteDialog))
                setOnCancelListener(BookmarkDeleteCancelListener(this@BookmarkDeleteDialog))
                create()
            }
        } else null
    }
}
