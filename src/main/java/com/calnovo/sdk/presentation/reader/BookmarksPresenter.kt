/*
 * Base for presenters that read and write bookmarks for PDF pages and for stories through a
 * BookmarkInteractor. Writes, both create and remove, run as TaskLauncher tasks that wrap the
 * single bookmark in a list. They log any failure under TAG instead of raising it. Reads run
 * directly on the calling thread. Removal reuses the same create-or-update write as creation, so
 * the bookmark object passed in decides what gets stored.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.sql.SQLException

private val TAG = BookmarksPresenter::class.java.simpleName

abstract class BookmarksPresenter(
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) {
    private fun createOrUpdatePdfBookmark(bookmark: PdfBookmark) {
        // Failures are only logged, so callers get neither a result nor an error signal.
        TaskLauncher.launchTask(block = {
            bookmarkInteractor.createOrUpdatePdfBookmarks(arrayListOf(bookmark))
        }, onError = {
            Log.e(TAG, "Something went wrong while trying to create bookmark", it)
        },
            dispatchers = coroutineDispatchers)
    }

    private fun createOrUpdateStoryBookmark(bookmark: StoryBookmark) {
        TaskLauncher.launchTask(block = {
            bookmarkInteractor.createOrUpdateStoryBookmarks(arrayListOf(bookmark))
        }, onError = {
            Log.e(TAG, "Something went wrong while trying to create bookmark", it)
        },
            dispatchers = coroutineDispatchers)
    }

    fun createPdfBookmark(pdfBookmark: PdfBookmark) = createOrUpdatePdfBookmark(pdfBookmark)

    fun createStoryBookmark(storyBookmark: StoryBookmark) = createOrUpdateStoryBookmark(storyBookmark)

    @Throws(SQLException::class)
    fun getBookmarkStory(
        publicationId: Int,
        issueId: Int,
        position: Int
    ): StoryBookmark? =
        bookmarkInteractor.getStoryBookmark(
            publicationId,
            issueId,
            position
        )

    fun getPdfBookmark(publicationId: Int,
                       issueId: Int,
                       position: Int): PdfBookmark? {
        // Positive positions shift down by one: position 3 looks up index 2. Zero and negative
        // values pass through unchanged, so positions 0 and 1 both read index 0.
        val index = if (position > 0) position - 1 else position
        return bookmarkInteractor.getPdfBookmark(
            publicationId,
            issueId,
            index
        )
    }

    fun isPdfBookmark(publicationId: Int,
                      issueId: Int,
                      position: Int): Boolean {
        val index = if (position > 0) position - 1 else position
        val bookmark = bookmarkInteractor.getPdfBookmark(
            publicationId,
            issueId,
            index
        )
        // True only when a bookmark exists and isn't deleted; a missing bookmark gives null, and
        // null == false is false.
        return bookmark?.isDeleted == false
    }

    @Throws(SQLException::class)
    fun isStoryBookmark(
        publicationId: Int,
        issueId: Int,
        position: Int
    ): Boolean {
        // Story positions are passed as they are, without the one-down shift used for PDF lookups.
        val bookmark = bookmarkInteractor.getStoryBookmark(
            publicationId,
            issueId,
            position
        )
        return bookmark?.isDeleted == false
    }

    fun removePdfBookmark(pdfBookmark: PdfBookmark) = createOrUpdatePdfBookmark(pdfBookmark)

    fun removeStoryBookmark(storyBookmark: StoryBookmark) =
        createOrUpdateStoryBookmark(storyBookmark)
}
