package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal class DeleteBookmarksClickListener(private val bookmarks: List<Bookmark>,
                                   private val fragment: LibraryFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Deletes the whole list captured when the listener was built, whichever button index
        // arrives.
        fragment.presenter.deleteBookmarks(bookmarks)
    }
}
