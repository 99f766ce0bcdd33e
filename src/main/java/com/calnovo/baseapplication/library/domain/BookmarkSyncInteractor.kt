package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.library.BookmarkItem
import com.calnovo.core.domain.exception.CalnovoException
import java.sql.SQLException

/**
 * Reads, syncs and removes bookmarks; read failures surface as SQLException and sync failures as
 * CalnovoException.
 */
interface BookmarkSyncInteractor {

    @Throws(SQLException::class)
    suspend fun getBookmarksLocally(): List<BookmarkItem>

    @Throws(CalnovoException::class)
    suspend fun syncBookmarks()

    suspend fun deleteAllBookmarks(bookmarksToDelete: List<BookmarkItem>)
}
