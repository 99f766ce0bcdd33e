/*
 * Keeps PDF page and story bookmarks in a local database and synchronizes them with a remote
 * bookmark service. Reads go straight to the database repository and are mapped into domain
 * objects by BookmarkConverter. Writes first store rows as unsynchronized, then run syncBookmarks.
 * That method pulls remote changes since the latest sync date, inserts ones not known locally,
 * overwrites local rows whose remote copy is newer, and then pushes every unsynchronized local
 * row. Deletions are soft: a bookmark is flagged deleted, saved with status 0 and sent to the
 * remote delete call, and each successful remote step re-saves its rows as synchronized so later
 * syncs skip them.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import app.analytics.Analytics
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.exception.BookmarkException
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter.mapToPdfBookmark
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter.mapToPdfBookmarkTable
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter.mapToStoryBookmark
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter.mapToStoryBookmarkTable
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import kotlinx.coroutines.delay
import java.sql.SQLException

private const val SYNC_PAGE_SIZE = 100

private const val BULK_DELAY = 5000L

private val TAG = BookmarkInteractorImpl::class.java.simpleName

/**
 * Largest number of bookmarks sent in one putBookmarks request; putStoryBookmarks and
 * putPdfBookmarks slice their input into chunks of this size.
 */
private const val MAX_BULK_ITEMS = 100

/**
 * projectId is stamped on every table row built by the save helpers, while the preferences flag
 * and the user id decide whether syncBookmarks does anything.
 */
internal class BookmarkInteractorImpl(private val userRepository: UserRepository,
                                      private val databaseRepository: DatabaseRepository,
                                      private val bookmarkNetworkRepository: BookmarkNetworkRepository,
                                      private val fileSystemRepository: FileSystemRepository,
                                      private val calnovoPreferencesManager: CalnovoProPreferences,
                                      private val projectId: Int) : BookmarkInteractor {

    /**
     * Re-read from the database on every access, with the argument false where the public getters
     * pass true; syncBookmarks copies it into a local so all fingerprint comparisons in one phase
     * use the same list.
     */
    private val localPdfBookmarks: List<BookmarkPdfTable>
        get() = databaseRepository.getPdfBookmarks(false)

    private val localStoryBookmarks: List<BookmarkStoryTable>
        get() = databaseRepository.getStoryBookmarks(false)

    /**
     * Conversion gets the file system repository, unlike the single-row lookups below, which map
     * one row with mapToPdfBookmark alone.
     */
    override fun getAllPdfBookmarks(): List<PdfBookmark> {
        val pdfBookmarks = databaseRepository.getPdfBookmarks(true)
        return BookmarkConverter.convertPdfBookmarks(pdfBookmarks, fileSystemRepository)
    }

    override fun getAllStoryBookmarks(): List<StoryBookmark> {
        val storyBookmarks = databaseRepository.getStoryBookmarks(true)
        return BookmarkConverter.convertStoryBookmarks(storyBookmarks, fileSystemRepository)
    }

    /**
     * Returns null when no row matches the newsstand, issue and page; the row is mapped only when
     * present.
     */
    override fun getPdfBookmark(newsstandId: Int, issueId: Int, pageNumber: Int): PdfBookmark? {
        val pdfBookmarkTable = databaseRepository.getPdfBookmark(newsstandId, issueId, pageNumber)
        return pdfBookmarkTable?.let { BookmarkConverter.mapToPdfBookmark(it) }
    }

    override fun getStoryBookmark(newsstandId: Int, issueId: Int, storyId: Int): StoryBookmark? {
        val storyBookmarkTable = databaseRepository.getStoryBookmark(newsstandId, issueId, storyId)
        return storyBookmarkTable?.let { BookmarkConverter.mapToStoryBookmark(it) }
    }

    @Throws(CalnovoException::class)
    override fun hasBookmarks(newsstandId: Int, issueId: Int): Boolean {
        // PDF bookmarks are checked first; the story query runs only when the issue has no PDF
        // bookmark, because || short-circuits.
        return databaseRepository.getBookmarksPdfByIssue(newsstandId, issueId).isNotEmpty() ||
                databaseRepository.getBookmarksStoryByIssue(newsstandId, issueId).isNotEmpty()

    }

    @Throws(CalnovoException::class)
    override suspend fun syncBookmarks() {
        // Does nothing unless bookmarks are enabled in preferences and the user id is above zero,
        // so with user id 0 edits stay local and unsynchronized until a later call.
        if (calnovoPreferencesManager.isBookmarkEnabled && userRepository.userId > 0) {
            // Get remote bookmarks changed since the latest sync, page by page
            val latestSyncDate = databaseRepository.getLatestBookmarkSyncDate()
            var page = 0
            val remoteAllBookmarks: MutableList<BookmarkDto> = ArrayList()
            var remoteBookmarks: List<BookmarkDto>?
            do {
                // Pre-increment makes the first request page 1; pages accumulate until the service
                // returns an empty page, so the loop ends with one request that returns no items.
                remoteBookmarks = bookmarkNetworkRepository.getBookmarks(latestSyncDate, ++page)
                remoteAllBookmarks.addAll(remoteBookmarks)
            } while (remoteBookmarks!!.isNotEmpty())
            // The DTO uuid is matched against the local fingerprint column; TEXT entries are
            // treated as stories, PDF entries as page bookmarks, and any other type is ignored.
            val remoteStoryBookmarksFingerprints = remoteAllBookmarks
                    .filter { it.type == "TEXT" }
                    .map { it.uuid }
            val remotePdfBookmarksFingerprints = remoteAllBookmarks
                    .filter { it.type == "PDF" }
                    .map { it.uuid }
            // With no remote changes the insert and update phases are skipped, but the upload
            // phase below still runs.
            if (remoteAllBookmarks.isNotEmpty()) {
                val localPdfBookmarks = this.localPdfBookmarks
                val localStoryBookmarks = this.localStoryBookmarks

                // Insert new bookmarks
                var bookmarksAdded = 0
                // Remote fingerprints with no local row become new rows, e.g. remote [a, b, c]
                // minus local [b] gives [a, c]. A DTO that fails to map is reported to Analytics
                // and dropped, so one bad entry does not abort the sync.
                val storyBookmarksToAdd = remoteStoryBookmarksFingerprints
                        .minus(localStoryBookmarks.map { it.fingerprint })
                        .map { fingerprint ->
                            val bookmarkDto = remoteAllBookmarks.first { it.uuid == fingerprint }
                            var storyBookmark: StoryBookmark? = null
                            try {
                                storyBookmark = mapToStoryBookmark(bookmarkDto)
                            } catch (exception: Exception) {
                                Analytics.logError(TAG, "Story bookmark can't be processed", BookmarkException(bookmarkDto))
                            }
                            storyBookmark
                        }
                        .filterNotNull()
                // Saved with synchronized true because these came from the server and must not be
                // uploaded back.
                saveStoryBookmarks(storyBookmarksToAdd, true)
                bookmarksAdded += storyBookmarksToAdd.size
                val pdfBookmarksToAdd = remotePdfBookmarksFingerprints
                        .minus(localPdfBookmarks.map { it.fingerprint })
                        .map { fingerprint ->
                            val bookmarkDto = remoteAllBookmarks.first { it.uuid == fingerprint }
                            var pdfBookmark: PdfBookmark? = null
                            try {
                                pdfBookmark = mapToPdfBookmark(bookmarkDto)
                            } catch (exception: Exception) {
                                Analytics.logError(TAG, "Pdf bookmark can't be processed", BookmarkException(bookmarkDto))
                            }
                            pdfBookmark
                        }
                        .filterNotNull()
                savePdfBookmarks(pdfBookmarksToAdd, true)
                bookmarksAdded += pdfBookmarksToAdd.size
                Log.i(TAG, "$bookmarksAdded new remote bookmarks have been added")

                // Modify out of date bookmarks
                var bookmarksUpdated = 0

                // For stories
                val updatedStoryBookmarksFingerprints = localStoryBookmarks
                        .map { it.fingerprint }
                        .intersect(remoteStoryBookmarksFingerprints)
                // Only fingerprints present on both sides are compared; the first matching DTO and
                // the first matching local row are used.
                updatedStoryBookmarksFingerprints.forEach { fingerprint ->
                    val remoteStoryBookmark = remoteAllBookmarks.first { it.uuid == fingerprint }
                    val localStoryBookmark = localStoryBookmarks.first { it.fingerprint == fingerprint }
                    // Compare modification dates
                    val remoteModificationDate: Long = remoteStoryBookmark.updatedAt.time
                    val localModificationDate: Long = localStoryBookmark.modificationDate!!.time
                    // If the result is more than 1 millisecond means the remote registry is more recent
                    // ...we must update the local registry
                    if (remoteModificationDate - localModificationDate > 1) {
                        // Example: remote 10002 ms against local 10000 ms differs by 2 and the
                        // remote copy replaces the row as synchronized, while a gap of 1 ms or
                        // less, or a newer local copy, leaves the row unchanged.
                        saveStoryBookmarks(listOf(mapToStoryBookmark(remoteStoryBookmark)), true)
                        bookmarksUpdated++
                    }
                }

                // For pdf
                val updatedPdfBookmarksFingerprints = localPdfBookmarks
                        .map { it.fingerprint }
                        .intersect(remotePdfBookmarksFingerprints)
                updatedPdfBookmarksFingerprints.forEach { fingerprint ->
                    val remotePdfBookmark = remoteAllBookmarks.first { it.uuid == fingerprint }
                    val localPdfBookmark = localPdfBookmarks.first { it.fingerprint == fingerprint }
                    // Compare modification dates
                    val remoteModificationDate: Long = remotePdfBookmark.updatedAt.time
                    val localModificationDate: Long = localPdfBookmark.modificationDate!!.time
                    // If the result is more than 1 millisecond means the remote registry is more recent
                    // ...we must update the local registry
                    if (remoteModificationDate - localModificationDate > 1) {
                        // Same rule as for stories; a local edit that is newer is kept and, if
                        // still unsynchronized, is pushed in the upload phase.
                        savePdfBookmarks(listOf(mapToPdfBookmark(remotePdfBookmark)), true)
                        bookmarksUpdated++
                    }
                }
                Log.i(TAG, "$bookmarksUpdated out of date bookmarks have been updated")
            }

            // Synchronize local bookmarks
            val localPdfBookmarks = this.localPdfBookmarks
            // Re-read after the merge so rows just saved as synchronized drop out of the upload
            // set.
            val localStoryBookmarks = this.localStoryBookmarks
            var bookmarksUploaded = 0

            // Upload Stories
            val storyBookmarksToUpload = localStoryBookmarks
                    .filter { !it.isSynchronized }
                    .map { BookmarkConverter.mapToStoryBookmark(it) }
            // Only rows saved with synchronized false are pushed, which covers both new edits and
            // soft deletes.
            if (storyBookmarksToUpload.isNotEmpty()) {
                uploadStoryBookmarks(storyBookmarksToUpload)
                bookmarksUploaded += storyBookmarksToUpload.size
            }

            // Upload Pdf
            val pdfBookmarksToUpload = localPdfBookmarks
                    .filter { !it.isSynchronized }
                    .map { BookmarkConverter.mapToPdfBookmark(it) }
            if (pdfBookmarksToUpload.isNotEmpty()) {
                uploadPdfBookmarks(pdfBookmarksToUpload)
                bookmarksUploaded += pdfBookmarksToUpload.size
            }
            Log.i(TAG, "$bookmarksUploaded local bookmarks uploaded")
        }
    }

    /**
     * Live bookmarks go out as chunked puts and deleted ones as a single delete call; each helper
     * re-saves its rows as synchronized only after its network call returns.
     */
    private suspend fun uploadStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        if (storyBookmarks.isNotEmpty()) {
            val storyBookmarksAdd = storyBookmarks.filter { !it.isDeleted }
            putStoryBookmarks(storyBookmarksAdd, 0)
            val storyBookmarksDelt = storyBookmarks.filter { it.isDeleted }
            deleteStoryBookmarksRemotely(storyBookmarksDelt)
        }
    }

    /**
     * Recursive paging where page n covers indexes n*100 up to 100 items. Example with 250 items:
     * page 0 sends 0..99, page 1 sends 100..199, page 2 sends 200..249 and stops because 50 is
     * below the limit. With an exact multiple such as 200, the last full page recurses once more
     * and finds nothing left. A 5 second pause separates requests.
     */
    private suspend fun putStoryBookmarks(storyBookmarks: List<StoryBookmark>, page: Int) {
        if (storyBookmarks.isNotEmpty()) {
            val startIndex = page * MAX_BULK_ITEMS
            var bookmarksToPost = storyBookmarks.size - startIndex
            if (bookmarksToPost > 0) {
                if (bookmarksToPost >= MAX_BULK_ITEMS) {
                    bookmarksToPost = MAX_BULK_ITEMS
                }
                val bookmarksSent = storyBookmarks.subList(startIndex, startIndex + bookmarksToPost)
                // Stories fill the first list and the PDF list is empty; if the call throws, the
                // slice is not re-saved and stays unsynchronized for the next sync.
                bookmarkNetworkRepository.putBookmarks(bookmarksSent, ArrayList())
                saveStoryBookmarks(bookmarksSent, true)
                if (bookmarksToPost == MAX_BULK_ITEMS) {
                    delay(5000)
                    putStoryBookmarks(storyBookmarks, page + 1)
                }
            }
        }
    }

    @Throws(CalnovoException::class)
    private suspend fun deleteStoryBookmarksRemotely(storyBookmarks: List<StoryBookmark>) {
        if (storyBookmarks.isNotEmpty()) {
            // The service is addressed by fingerprint; afterwards the rows are saved as
            // synchronized with status 0, so the deleted record stays in the local table.
            bookmarkNetworkRepository.deleteBookmarks(storyBookmarks.map { it.fingerprint })
            saveStoryBookmarks(storyBookmarks, true)
        }
    }

    private suspend fun uploadPdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        if (pdfBookmarks.isNotEmpty()) {
            val pdfBookmarksAdd = pdfBookmarks.filter { !it.isDeleted }
            putPdfBookmarks(pdfBookmarksAdd, 0)
            val pdfBookmarksDelt = pdfBookmarks.filter { it.isDeleted }
            deletePdfBookmarksRemotely(pdfBookmarksDelt)
        }
    }

    /**
     * Same chunking and pause as putStoryBookmarks, with PDFs passed as the second list of
     * putBookmarks.
     */
    private suspend fun putPdfBookmarks(pdfBookmarks: List<PdfBookmark>, page: Int) {
        if (pdfBookmarks.isNotEmpty()) {
            val startIndex = page * MAX_BULK_ITEMS
            var bookmarksToPost = pdfBookmarks.size - startIndex
            if (bookmarksToPost > 0) {
                if (bookmarksToPost >= MAX_BULK_ITEMS) {
                    bookmarksToPost = MAX_BULK_ITEMS
                }
                val bookmarksSent = pdfBookmarks.subList(startIndex, startIndex + bookmarksToPost)
                bookmarkNetworkRepository.putBookmarks(ArrayList<StoryBookmark>(), bookmarksSent)
                savePdfBookmarks(bookmarksSent, true)
                if (bookmarksToPost == MAX_BULK_ITEMS) {
                    delay(5000)
                    putPdfBookmarks(pdfBookmarks, page + 1)
                }
            }
        }
    }

    @Throws(CalnovoException::class)
    private suspend fun deletePdfBookmarksRemotely(pdfBookmarks: List<PdfBookmark>) {
        if (pdfBookmarks.isNotEmpty()) {
            bookmarkNetworkRepository.deleteBookmarks(pdfBookmarks.map { it.fingerprint })
            savePdfBookmarks(pdfBookmarks, true)
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun createOrUpdateStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        // An empty list skips both the save and the sync.
        if (storyBookmarks.isNotEmpty()) {
            // Saved as unsynchronized first so the change is kept locally even if the sync that
            // follows fails.
            saveStoryBookmarks(storyBookmarks, false)
            try {
                syncBookmarks()
            } catch (exception: CalnovoException) {
                // A network error is logged and swallowed, leaving the rows unsynchronized for a
                // later sync; any other CalnovoException reaches the caller.
                when (exception) {
                    is CalnovoErrorType.NetworkError -> {
                        Log.e(TAG, "Error when trying to sync bookmarks")
                    }
                    else -> {
                        throw exception
                    }
                }
            }
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun createOrUpdatePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        if (pdfBookmarks.isNotEmpty()) {
            savePdfBookmarks(pdfBookmarks, false)
            try {
                syncBookmarks()
            } catch (exception: CalnovoException) {
                when (exception) {
                    is CalnovoErrorType.NetworkError -> {
                        Log.e(TAG, "Error when trying to sync bookmarks")
                    }
                    else -> {
                        throw exception
                    }
                }
            }
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        // Mutates the caller's objects; the deleted flag makes the save helper write status 0 and
        // the upload phase route them to the remote delete.
        storyBookmarks.forEach { it.isDeleted = true }
        createOrUpdateStoryBookmarks(storyBookmarks)
    }

    @Throws(CalnovoException::class)
    override suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        pdfBookmarks.forEach { it.isDeleted = true }
        createOrUpdatePdfBookmarks(pdfBookmarks)
    }

    /**
     * Writes each bookmark through the upsert call. An SQLException stops the loop at the failing
     * item and is only logged, so earlier items stay written and the caller gets no error.
     */
    private fun saveStoryBookmarks(storyBookmarks: List<StoryBookmark>, synchronized: Boolean) {
        if (storyBookmarks.isNotEmpty()) {
            try {
                storyBookmarks.forEach { storyBookmark ->
                    val bookmarkTable = mapToStoryBookmarkTable(storyBookmark, projectId)
                    bookmarkTable.isSynchronized = synchronized
                    // Status 0 marks a deleted bookmark, 1 an active one
                    bookmarkTable.status = if (storyBookmark.isDeleted) 0 else 1
                    databaseRepository.createOrUpdateBookmarkStory(bookmarkTable)
                }
            } catch (exception: SQLException) {
                Log.e(TAG, exception.message, exception)
            }
        }
    }

    /**
     * Same save rules as saveStoryBookmarks, applied to PDF rows through
     * createOrUpdateBookmarkPdf.
     */
    private fun savePdfBookmarks(pdfBookmarks: List<PdfBookmark>, synchronized: Boolean) {
        if (pdfBookmarks.isNotEmpty()) {
            try {
                pdfBookmarks.forEach { pdfBookmark ->
                    val bookmarkTable = mapToPdfBookmarkTable(pdfBookmark, projectId)
                    bookmarkTable.isSynchronized = synchronized
                    // Status 0 marks a deleted bookmark, 1 an active one
                    bookmarkTable.status = if (pdfBookmark.isDeleted) 0 else 1
                    databaseRepository.createOrUpdateBookmarkPdf(bookmarkTable)
                }
            } catch (exception: SQLException) {
                Log.e(TAG, exception.message, exception)
            }
        }
    }
}
