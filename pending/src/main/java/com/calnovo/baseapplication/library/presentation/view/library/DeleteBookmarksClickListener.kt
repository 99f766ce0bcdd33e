package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface
import com.calnovo.baseapplication.library.BookmarkItem

internal class DeleteBookmarksClickListener(private val bookmarks: List<BookmarkItem>,
                                   private val fragment: LibraryFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Deletes the whole list captured when the listener was built, whichever button index
        // arrives.
        fragment.presenter.deleteBookmarks(bookmarks)
    }
}
