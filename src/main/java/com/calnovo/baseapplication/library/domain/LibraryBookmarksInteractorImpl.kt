/*
 * Builds the library's bookmark list by fetching PDF and story bookmarks from IssueReader, pairing
 * each with its stored issue row from LibraryIssueStore, and mapping the pairs into BookmarkItem
 * values. Deletion runs the reverse path: BookmarkItem values are rebuilt as StoryBookmark and
 * PdfBookmark objects flagged as deleted and handed to IssueReader. After that, one analytics
 * action per bookmark goes through EventTracker, tagged with analyticsSourceScreen. Sync reaches
 * IssueReader only when ConnectivityRepository reports a connection, and the bookmark filter
 * preference is read and written straight through LibraryConfigurationRepository.
 */
package com.calnovo.baseapplication.library.domain

import android.util.SparseArray
import androidx.core.util.Pair
import app.library.store.LibraryIssueStore
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.mapper.mapPdfBookmark
import com.calnovo.baseapplication.domain.mapper.mapStoryBookmark
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.library.BookmarkItem
import com.calnovo.baseapplication.library.LibraryFilters
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.ConnectivityRepository

/**
 * Interactor in charge of retrieving, syncing and deleting the library bookmarks
 */
class LibraryBookmarksInteractorImpl(
  private val libraryConfigurationRepository: LibraryConfigurationRepository,
  private val newsstandsDatabaseRepository: LibraryIssueStore,
  private val calnovoAnalyticsRepository: EventTracker,
  private val connectionRepository: ConnectivityRepository,
  private val calnovoSdkInteractor: IssueReader,
  private val analyticsSourceScreen: String
) : BookmarkSyncInteractor {

  /**
   * The bookmark filter chosen by the user
   */
  fun getLibraryBookmarkFilter() = libraryConfigurationRepository.myLibraryBookmarkFilters

  /**
   * Get all bookmarks from the store
   * @return list of bookmarks, each one a [BookmarkItem] object
   */
  override suspend fun getBookmarksLocally(): List<BookmarkItem> {
    // Because of mergeBookmarks, every story bookmark comes before every PDF bookmark, whatever
    // their dates; for example, 2 stories and 3 PDFs give items 0–1 as stories and 2–4 as PDFs.
    val pdfBookmarks = calnovoSdkInteractor.getPdfBookmarks()
    val mappedPdfBookmarks = pdfBookmarks.mapToPdfLibraryIssueTable()
    val storyBookmarks = calnovoSdkInteractor.getStoryBookmarks()
    val mappedStoryBookmarks = storyBookmarks.mapToStoryLibraryIssueTable()

    return mappedStoryBookmarks.mergeBookmarks(mappedPdfBookmarks)
  }

  override suspend fun syncBookmarks() {
    // When offline, this returns normally without syncing, so a skipped sync looks the same to the
    // caller as a completed one.
    if (connectionRepository.isConnected())
      calnovoSdkInteractor.syncBookmarks()
  }

  /**
   * Deletes all the bookmarks
   * @param bookmarks all the bookmarks to delete
   */
  override suspend fun deleteAllBookmarks(bookmarks: List<BookmarkItem>) {
    // Stories are deleted and tracked before PDFs; splitBookmarks always fills both halves of the
    // pair, and an empty input still leads to two calls with empty lists.
    val splitBookmarks = bookmarks.splitBookmarks()
    deleteStoryBookmarks(splitBookmarks.first!!)
    deletePdfBookmarks(splitBookmarks.second!!)
  }

  /**
   * Maps all the [PdfBookmark] found in the UI format
   */
  private fun List<PdfBookmark>.mapToPdfLibraryIssueTable(): List<BookmarkIssuePair<PdfBookmark>> {
    val result = ArrayList<BookmarkIssuePair<PdfBookmark>>()
    this.forEach {
      // One store lookup per bookmark, in input order, so the result holds exactly one pair per
      // bookmark; the pair's issue field is nullable.
      val issueTable = newsstandsDatabaseRepository.getIssue(it.publicationId, it.issueId)
      result.add(BookmarkIssuePair(it, issueTable))
    }

    return result
  }

  /**
   * Maps all the [StoryBookmark] found in the UI format
   */
  private fun List<StoryBookmark>.mapToStoryLibraryIssueTable(): List<BookmarkIssuePair<StoryBookmark>> {
    val result = ArrayList<BookmarkIssuePair<StoryBookmark>>()
    this.forEach {
      // Same per-bookmark lookup as the PDF mapping, one store query per story bookmark.
      val issueTable = newsstandsDatabaseRepository.getIssue(it.publicationId, it.issueId)
      result.add(BookmarkIssuePair(it, issueTable))
    }

    return result
  }

  /**
   * Saves the bookmark filter chosen by the user
   * @param libraryFilters the current value set by the user
   */
  fun saveMyLibraryBookmarkFilter(libraryFilters: LibraryFilters) {
    libraryConfigurationRepository.saveMyLibraryBookmarkFilters(libraryFilters)
  }

  /**
   * Merges story bookmarks (the receiver) with pdf bookmarks
   * @param pdfBookmarks pdf bookmarks
   * @return a single list of both types of bookmarks
   */
  private fun List<BookmarkIssuePair<StoryBookmark>>.mergeBookmarks(pdfBookmarks: List<BookmarkIssuePair<PdfBookmark>>): List<BookmarkItem> {
    val result = mutableListOf<BookmarkItem>()

    // Items are appended in input order, stories first and then PDFs, with no sorting or
    // de-duplication.
    this.forEach { story ->
      result.add(mapStoryBookmark(story.storyBookmark, story.libraryIssueTable))
    }
    pdfBookmarks.forEach { pdf ->
      result.add(mapPdfBookmark(pdf.storyBookmark, pdf.libraryIssueTable))
    }

    return result
  }

  /**
   * Splits merged bookmarks to get pdf and story bookmarks
   */
  private fun List<BookmarkItem>.splitBookmarks(): Pair<List<StoryBookmark>, List<PdfBookmark>> {
    val story = mutableListOf<StoryBookmark>()
    val pdf = mutableListOf<PdfBookmark>()

    // Each item is routed by isPdf; PDF items need a non-null pdfIndex and story items a non-null
    // storyId, or the non-null assertion throws and the whole split stops.
    this.forEach { bookmark ->
      if (bookmark.isPdf) {
        // isDeleted is true and updatedAt takes the createdAt value, so the rebuilt object
        // describes removing the bookmark identified by id and fingerprint; a missing thumbnail or
        // folio number becomes an empty string.
        pdf += PdfBookmark(
          pdfBookmarkId = bookmark.id,
          publicationId = bookmark.publicationId,
          issueId = bookmark.issueId,
          pdfIndex = bookmark.pdfIndex!!,
          publicationName = bookmark.publicationName,
          issueName = bookmark.name,
          issueCover = bookmark.coverImage,
          pdfThumbnail = bookmark.pdfThumbNail.orEmpty(),
          folioNumber = bookmark.folioNumber.orEmpty(),
          updatedAt = bookmark.createdAt,
          createdAt = bookmark.createdAt,
          publishDate = bookmark.publishDate,
          isDeleted = true,
          ownerId = bookmark.ownerId,
          fingerprint = bookmark.fingerprint
        )
      } else {
        // Story counterpart of the PDF rebuild: a missing title or thumbnail becomes an empty
        // string, and the same isDeleted flag is set.
        story += StoryBookmark(
          bookmarkId = bookmark.id,
          publicationId = bookmark.publicationId,
          issueId = bookmark.issueId,
          storyId = bookmark.storyId!!,
          storyTitle = bookmark.storyTitle.orEmpty(),
          storyThumbnail = bookmark.storyThumbnail.orEmpty(),
          publicationName = bookmark.publicationName,
          issueName = bookmark.name,
          issueCover = bookmark.coverImage,
          updatedAt = bookmark.createdAt,
          createdAt = bookmark.createdAt,
          publishDate = bookmark.publishDate,
          isDeleted = true,
          ownerId = bookmark.ownerId,
          fingerprint = bookmark.fingerprint
        )
      }
    }

    // This is the androidx Pair, holding the story list first and the PDF list second, which is
    // the order deleteAllBookmarks reads them in.
    return Pair(story, pdf)
  }

  /**
   * Deletes the given story bookmarks and tracks each deletion
   * @param bookmarks all the bookmarks to delete
   */
  suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
    // Tracking runs only after the delete call returns, so if the delete throws, no deletion
    // events are sent.
    calnovoSdkInteractor.deleteStoryBookmarks(bookmarks)
    trackDeletedBookmarks(bookmarks)
  }

  private fun trackDeletedBookmarks(deletedBookmarks: List<StoryBookmark>) {
    deletedBookmarks.forEach {
      // One action per bookmark, so deleting 5 stories sends 5 events.
      calnovoAnalyticsRepository.trackAction(
          R.string.zsdk_an_action_delete_article_bookmark,
          createTrackingParamsFrom(it)
      )
    }
  }

  /**
   * The keys are string resource ids used as SparseArray int keys; the article id parameter
   * carries storyId.
   */
  private fun createTrackingParamsFrom(data: StoryBookmark): SparseArray<String> =
      SparseArray<String>().apply {
        put(
            R.string.an_param_publication_id,
            data.publicationId.toString()
        )
        put(R.string.an_param_issue_id, data.issueId.toString())
        put(R.string.an_param_article_id, data.storyId.toString())
        put(R.string.zsdk_an_param_sourcescreen, analyticsSourceScreen)
      }

  suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
    // Same order as story deletion: delete first, then track.
    calnovoSdkInteractor.deletePdfBookmarks(bookmarks)
    trackDeletedPdfBookmarks(bookmarks)
  }

  private fun trackDeletedPdfBookmarks(deletedBookmarks: List<PdfBookmark>) {
    deletedBookmarks.forEach {
      calnovoAnalyticsRepository.trackAction(
          R.string.zsdk_an_action_delete_pdf_bookmark,
          createTrackingParamsFrom(it)
      )
    }
  }

  private fun createTrackingParamsFrom(data: PdfBookmark): SparseArray<String> =
      SparseArray<String>().apply {
        put(
            R.string.an_param_publication_id,
            data.publicationId.toString()
        )
        put(R.string.an_param_issue_id, data.issueId.toString())
        // PDF events carry pdfIndex as the page number, where story events carry an article id.
        put(R.string.zsdk_an_param_page_number, data.pdfIndex.toString())
        put(R.string.zsdk_an_param_sourcescreen, analyticsSourceScreen)
      }

  /**
   * Holds a bookmark of either type together with its issue row; the field named storyBookmark
   * holds PDF bookmarks too.
   */
  private class BookmarkIssuePair<out T>(
    val storyBookmark: T,
    val libraryIssueTable: LibraryIssueTable?
  )
}
