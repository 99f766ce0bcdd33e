/*
 * Resets the owning fragment's restoreDeleteBookmarksDialog flag to false whenever the bookmark
 * deletion dialog built by BookmarkDeleteDialog is dismissed.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class BookmarkDeleteDismissListener(private val dialog: BookmarkDeleteDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        dialog.fragment.restoreDeleteBookmarksDialog = false
    }
}
