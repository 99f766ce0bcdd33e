/*
 * Resets the owning fragment's restoreDeleteBookmarksDialog flag to false when the bookmark
 * deletion dialog built by BookmarkDeleteDialog is cancelled.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class BookmarkDeleteCancelListener(private val dialog: BookmarkDeleteDialog) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        dialog.fragment.restoreDeleteBookmarksDialog = false
    }
}
