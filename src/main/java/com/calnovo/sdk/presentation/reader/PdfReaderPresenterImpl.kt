/*
 * Drives the PDF reader screen. It turns page selections into reading progress, a page counter and
 * a bookmark indicator, builds page thumbnails and maps pages to the stories printed on them. It
 * also toggles PDF bookmarks, saves reader preferences and sends the user to the text reader,
 * links, help and email. A page-to-stories map is built on the first story lookup and kept for the
 * presenter's lifetime, and the nearest-story search only finds results after that first lookup
 * has run. The fields lastPage and lastStoryIdShown carry state from one page selection to the
 * next, and issueInformation can be replaced at any time through setUpdatedIssueInformation.
 */
package com.calnovo.sdk.presentation.reader

import android.content.res.Configuration
import android.util.Log
import android.util.SparseArray
import app.analytics.Analytics
import app.coroutine.CoroutineDispatchers
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.StringUtils
import java.sql.SQLException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Tag used for both Logcat output and the Analytics error entries in this file.
 */
private val TAG = PdfReaderPresenterImpl::class.java.simpleName

/**
 * issueInformation is a var, so every lookup after setUpdatedIssueInformation reads the
 * replacement value, including the page count that bounds thumbnails and story searches.
 */
class PdfReaderPresenterImpl @Inject constructor(
    private var issueInformation: IssueInformation,
    private val view: PdfReaderContract.View,
    private val interactor: PdfReaderInteractor,
    bookmarkInteractor: BookmarkInteractor,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    private val sdkNavigator: SdkNavigator,
    private val engineManager: CalnovoProEngine,
    private val userRepository: UserRepository,
    private val calnovoAnalyticsRepository: EventTracker,
    coroutineDispatcher: CoroutineDispatchers) :
    BookmarksPresenter(bookmarkInteractor, coroutineDispatcher), PdfReaderContract.ViewActions {

    /**
     * Stays null until the first getStoriesInPageOrSpread call. Keys are a page's index plus one,
     * and each value is the list of stories linked to that page. It is never rebuilt, so later
     * issue updates do not refresh it.
     */
    private var storiesByPage: SparseArray<List<StoriesAvailableOnPageViewItem>>? = null
    /**
     * Starts at -1 so that the first onPageSelected call always saves the position and shows the
     * page counter, since no real page index equals -1.
     */
    private var lastPage = -1
    /**
     * Holds the first story of the most recently selected page that had any stories. It stays -1
     * until such a page is seen, and it is reported as the story in hyperlink tracking.
     */
    private var lastStoryIdShown = -1

    /**
     * The first theme check that returns true picks the dialog variant, in the order light, sepia,
     * grey, dark. If none returns true, no dialog is shown.
     */
    override fun checkCurrentThemeToShowPdfBookmarksDialog() {
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() ->
                view.showPdfBookmarkDialogInLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() ->
                view.showPdfBookmarkDialogInSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() ->
                view.showPdfBookmarkDialogInGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() ->
                view.showPdfBookmarkDialogInDarkTheme()
        }
    }

    /**
     * Uses the same first-match theme order as the bookmark dialog, so light wins whenever several
     * checks report true.
     */
    override fun checkCurrentThemeToShowSelectStoryDialog() {
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() ->
                view.showSelectStoryDialogInLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() ->
                view.showSelectStoryDialogInSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() ->
                view.showSelectStoryDialogInGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() ->
                view.showSelectStoryDialogInDarkTheme()
        }
    }

    override fun checkCurrentThemeToShowSwitchToTextModeDialog() {
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() ->
                view.showSwitchToTextModeDialogInLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() ->
                view.showSwitchToTextModeDialogInSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() ->
                view.showSwitchToTextModeDialogInGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() ->
                view.showSwitchToTextModeDialogInDarkTheme()
        }
    }

    override fun getFolioNumberFromPageIndex(publicationId: Int, issueId: Int) =
        interactor.getFolioNumberFromPageIndex(publicationId, issueId)

    /**
     * Builds at most two bookmark candidates around a one-based pageNumber, taken from zero-based
     * indices currentPage - 1 and currentPage. For example, pageNumber 5 gives currentPage 4: the
     * first item comes from table index 3 and is labelled 4, and the second comes from index 4 and
     * is labelled 5. Indices with no table are skipped, so pageNumber 1 yields at most the second
     * item.
     */
    override fun getPdfThumbnailToBookmark(pageNumber: Int): ArrayList<PdfToBookmarkViewItem> {

        val pdfToBookMarkViewItems = ArrayList<PdfToBookmarkViewItem>()
        val currentPage = pageNumber - 1
        val pdfTables = interactor.getIssuePages(issueInformation.issueId)
        // Keying by each table's own index makes lookups independent of the list's order and of
        // any gaps in it.
        val pdfTablePerPageIndex = SparseArray<PdfTable>()

        pdfTables.forEach {
            pdfTablePerPageIndex.put(it.index, it)
        }

        val previousPdfTable = pdfTablePerPageIndex[currentPage - 1]
        val publicationId = issueInformation.publicationId
        val issueId = issueInformation.issueId

        // The bookmark flag of the first item is looked up with currentPage, while its thumbnail
        // comes from currentPage - 1. The second item's flag uses pageNumber, its own page.
        val isPreviousPdfBookmark = isPdfBookmark(publicationId, issueId, currentPage)

        if (previousPdfTable != null) {
            val thumbnailFile = interactor.getPageThumbnail(publicationId, issueId, currentPage - 1)
            pdfToBookMarkViewItems.add(
                PdfToBookmarkViewItem(
                    currentPage,
                    previousPdfTable.index.toString(),
                    previousPdfTable.thumbnail,
                    previousPdfTable.folioNumber,
                    thumbnailFile,
                    isPreviousPdfBookmark))
        }

        val currentPdfTable = pdfTablePerPageIndex[currentPage]
        if (currentPdfTable != null) {
            val thumbnailFile = interactor.getPageThumbnail(publicationId, issueId, currentPage)
            val isNextPdfBookmark = isPdfBookmark(publicationId, issueId, pageNumber)
            pdfToBookMarkViewItems.add(
                PdfToBookmarkViewItem(currentPage + 1,
                    currentPdfTable.index.toString(),
                    currentPdfTable.thumbnail,
                    currentPdfTable.folioNumber,
                    thumbnailFile,
                    isNextPdfBookmark))
        }

        return pdfToBookMarkViewItems
    }

    /**
     * Rebuilds the whole list from the interactor on each call. Nothing is cached here.
     */
    override fun getThumbnails(): ArrayList<ThumbnailItem> {
        return createThumbnailItems()
    }

    /**
     * Builds storiesByPage on first use and then returns a new list on every call. In landscape
     * the lists at pageIndex and pageIndex + 1 are merged through an insertion-ordered set, so the
     * first page's stories come first and equal items appear once. Portrait reads only pageIndex.
     * If there are no entries, the result is empty.
     */
    fun getStoriesInPageOrSpread(pageIndex: Int): MutableList<StoriesAvailableOnPageViewItem> {
        if (storiesByPage == null) {
            storiesByPage = getStoriesByPage(interactor.getStoryPageTablesPerIssue(), interactor.getIssueStories())
        }

        val storiesInPage = arrayListOf<StoriesAvailableOnPageViewItem>()

        if (storiesByPage != null) {
            val storiesAvailableOnPage = mutableSetOf<StoriesAvailableOnPageViewItem>()
            val currentPage: List<StoriesAvailableOnPageViewItem>?
            var nextPage: List<StoriesAvailableOnPageViewItem>? = null
            if (view.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                currentPage = storiesByPage!![pageIndex]
                nextPage = storiesByPage!![pageIndex + 1]
            } else {
                currentPage = storiesByPage!![pageIndex]
            }

            if (currentPage != null) storiesAvailableOnPage.addAll(currentPage)
            if (nextPage != null) storiesAvailableOnPage.addAll(nextPage)
            storiesInPage.addAll(storiesAvailableOnPage)
        }
        return storiesInPage
    }

    override fun isTextModeEnable() {}

    override fun loadPreferences() {
        view.loadTextToolsPreferences(interactor.getReaderThemeFromPreferences(),
            interactor.getReaderScreenBrightnessFromPreferences())
    }

    override fun navigateToHowTo(trackingSourceScreenParam: String) {
        trackNavigateToHowTo(trackingSourceScreenParam)
        sdkNavigator.navigateToHowTo()
    }

    /**
     * Closes the current view before opening the HTML reader, and passes along whether an error is
     * showing.
     */
    override fun navigateToHtmlReader(pageIndex: Int) {
        view.close()
        sdkNavigator.navigateToHtmlReader(pageIndex, issueInformation, view.isShowingError())
    }

    /**
     * Only absolute URLs are tracked and opened. Any other string is ignored without feedback. The
     * tracking call receives the view's current story index as the spread and lastStoryIdShown as
     * the story.
     */
    override fun navigateToUrl(url: String) {
        val currentSpread = view.getCurrentStoryIndex()
        if (StringUtils.isAbsoluteUrl(url)) {
            view.trackClickReaderHyperlink(issueInformation, currentSpread, lastStoryIdShown, url, ReadMode.PDF, null)
            sdkNavigator.navigateToUrl(url)
        }
    }

    /**
     * Acts as a toggle. A stored bookmark flagged as deleted is restored, and any other stored
     * bookmark (isDeleted false or null) is removed. With no stored bookmark, a new one is built
     * from pageNumber.
     */
    override fun onBookmarkItemSelected(pageNumber: Int) {
        val pdfBookmark =
            getPdfBookmark(issueInformation.publicationId, issueInformation.issueId, pageNumber)
        if (pdfBookmark != null) {
            if (pdfBookmark.isDeleted == true) {
                addBookmark(pdfBookmark)
            } else {
                removeBookmark(pdfBookmark)
            }
        } else {
            addBookmark(pageNumber)
        }
    }

    /**
     * Only the mobile-data restriction gets its own error screen. Every other exception leads to
     * the retry view.
     */
    override fun onDownloadError(exception: Exception) {
        if (exception is MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(exception)
        } else {
            view.showRetryView()
        }
    }

    /**
     * Runs on every page change. It updates progress, remembers the first story seen and saves the
     * page and mode once per distinct page. It shows a counter: in portrait it is page + 1 of
     * numPdfPages; in landscape it is spread-based through integer division, so page 5 of 40
     * becomes (6 / 2 + 1) = 4 of (40 / 2 + 1) = 21. It then sets the bookmark indicator.
     */
    override fun onPageSelected(page: Int) {
        val storiesInPage = getStoriesInPageOrSpread(page)
        view.setReadingProgress(getReadingProgress(page))

        // Pages without stories leave lastStoryIdShown at its previous value.
        if (pageHasStories(storiesInPage) && lastStoryIdShown != storiesInPage[0].storyId) {
            lastStoryIdShown = storiesInPage[0].storyId
        }
        if (lastPage != page) {
            // lastPage is assigned before the save, so if saving throws SQLException the error is
            // shown and the same page is not saved again on reselection.
            try {
                lastPage = page
                interactor.saveCurrentPageAndMode(lastPage)
                var currentPage = lastPage + 1
                var totalPages = issueInformation.numPdfPages
                if (view.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    currentPage = currentPage / 2 + 1
                    totalPages = totalPages / 2 + 1
                }
                view.showPage(currentPage, totalPages)
            } catch (e: SQLException) {
                view.showError(e)
            }
        }

        val publicationId = issueInformation.publicationId
        val issueId = issueInformation.issueId

        // In landscape the indicator is on when either page of the spread, page or page + 1, is
        // bookmarked.
        if (view.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            if (isPdfBookmark(publicationId, issueId, page) || isPdfBookmark(publicationId, issueId, page + 1)) {
                view.toggleBookmarks(true)
            } else {
                view.toggleBookmarks(false)
            }
        } else {
            view.toggleBookmarks(isPdfBookmark(publicationId, issueId, page))
        }
    }

    /**
     * Only the new theme is persisted. oldtheme is not read.
     */
    override fun onReaderThemeChanged(oldtheme: ReaderTheme, newtheme: ReaderTheme) {
        interactor.saveReaderThemeOnPreferences(newtheme)
    }

    /**
     * Relies on getStoriesInPageOrSpread having built storiesByPage, which the nearest-story
     * search needs. If the page or spread has stories, more than one opens the picker dialog and
     * exactly one opens the text reader. Otherwise it falls back to the nearest stories before and
     * after the page. An empty fallback result does nothing.
     */
    override fun onTextModeClicked(pageIndex: Int) {
        var storiesAvailableOnPage = getStoriesInPageOrSpread(pageIndex)

        if (storiesAvailableOnPage.isEmpty()) {
            storiesAvailableOnPage = findAvailableStories(pageIndex)
            if (storiesAvailableOnPage.size > 1) {
                view.showStoriesAtThisPageDialog(storiesAvailableOnPage, R.string.zsdk_available_articles)
            } else if (storiesAvailableOnPage.isNotEmpty()) {
                navigateToHtmlReader(storiesAvailableOnPage[0].storyId)
            }
        } else {
            if (storiesAvailableOnPage.size > 1) {
                view.showStoriesAtThisPageDialog(storiesAvailableOnPage, R.string.zsdk_articles_at_this_page)
            } else {
                navigateToHtmlReader(storiesAvailableOnPage[0].storyId)
            }
        }
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    override fun sendEmailToRecipients(recipient: String) {
        sdkNavigator.sendEmailToRecipients(recipient)
    }

    override fun setScreenBrightness(screenBrightness: Int) {
        interactor.saveScreenBrightnessOnPreferences(screenBrightness)
    }

    override fun setUpdatedIssueInformation(updatedIssueInformation: IssueInformation) {
        this.issueInformation = updatedIssueInformation
    }

    /**
     * Starts the engine downloader, passing IgnoreCalnovoExceptionHandler as its handler.
     */
    override fun startDownloader() {
        engineManager.startDownloader(IgnoreCalnovoExceptionHandler)
    }

    override fun trackClickHyperlink(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_click_reader_hyperlink, params)
    }

    /**
     * Clears the deleted flag before persisting, so a restored soft-deleted bookmark is saved as
     * active. It then animates, turns the indicator on and tracks the addition.
     */
    private fun addBookmark(bookmark: PdfBookmark) {
        bookmark.isDeleted = false
        createPdfBookmark(bookmark)
        view.animateBookmarkSet(bookmark.pdfIndex)
        view.toggleBookmarks(true)
        view.trackAddPdfBookmark(bookmark.pdfIndex)
    }

    /**
     * Always builds a new bookmark record from the page rather than reusing a stored one.
     */
    private fun addBookmark(pageNumber: Int) {
        val bookmark = mapPdfBookmarkFromCurrentPage(pageNumber)
        addBookmark(bookmark)
    }

    /**
     * Walks indices 0 until numPdfPages. Each index with a table becomes a thumbnail that keeps
     * its real index, and each missing index is logged and skipped, so the list can be shorter
     * than the page count. Tables whose index is at or above numPdfPages are never included. An
     * empty result adds one more issue-level log entry.
     */
    private fun createThumbnailItems() : ArrayList<ThumbnailItem>  {

        val thumbnailItems = arrayListOf<ThumbnailItem>()
        val pdfTables = interactor.getIssuePages(issueInformation.issueId)
        val pdfTablePerPageIndex = SparseArray<PdfTable>()

        pdfTables.forEach {
            pdfTablePerPageIndex.put(it.index, it)
        }

        for (page in 0 until issueInformation.numPdfPages) {
            val currentPdfTable = pdfTablePerPageIndex[page]
            if (currentPdfTable != null) {
                val thumbnailFile = interactor.getPageThumbnail(issueInformation.publicationId,
                    issueInformation.issueId, page)
                thumbnailItems.add(ThumbnailItem(currentPdfTable.folioNumber, page, thumbnailFile, currentPdfTable.thumbnail))
            } else {
                val message = "Missing page ${page} of issue ${issueInformation.issueId} from publication ${issueInformation.publicationId}"
                Analytics.logError(TAG, message, ContentError(message))
                Log.e(TAG, message)
            }
        }

        if (thumbnailItems.size == 0) {
            val message = "Missing thumbnails for issue ${issueInformation.issueId} from publication ${issueInformation.publicationId}"
            Analytics.logError(TAG, message, ContentError(message))
            Log.e(TAG, message)
        }

        return thumbnailItems
    }

    /**
     * Joins the nearest stories found at or below pageIndex with those found at or above it. The
     * left result comes first, and either side may add nothing.
     */
    private fun findAvailableStories(pageIndex: Int): MutableList<StoriesAvailableOnPageViewItem> {
        val availableStories = arrayListOf<StoriesAvailableOnPageViewItem>()

        val availableStoriesOnLeftSide = findAvailableStoriesOnLeftSide(pageIndex)
        val availableStoriesOnRightSide = findAvailableStoriesOnRightSide(pageIndex)

        availableStoriesOnLeftSide?.let {
            availableStories.addAll(it)
        }

        availableStoriesOnRightSide?.let {
            availableStories.addAll(it)
        }

        return availableStories
    }

    /**
     * Steps down from currentPage to 0 and returns the first page's list that exists. For example,
     * with entries only at keys 2 and 7, starting at 5 returns key 2's list. It returns null if
     * nothing is found or if storiesByPage has not been built.
     */
    private fun findAvailableStoriesOnLeftSide(currentPage: Int): List<StoriesAvailableOnPageViewItem>? {
        var availableStoriesInPage: List<StoriesAvailableOnPageViewItem>? = null
        var pageIndex = currentPage
        if (storiesByPage != null) {
            while (availableStoriesInPage == null && pageIndex >= 0) {
                availableStoriesInPage = storiesByPage!![pageIndex]
                pageIndex--
            }
        }
        return availableStoriesInPage
    }

    /**
     * Same search as the left side, but stepping up while the index is below numPdfPages. Starting
     * at 5 with entries at keys 2 and 7, it returns key 7's list.
     */
    private fun findAvailableStoriesOnRightSide(currentPage: Int): List<StoriesAvailableOnPageViewItem>? {
        var availableStoriesInPage: List<StoriesAvailableOnPageViewItem>? = null
        var pageIndex = currentPage
        if (storiesByPage != null) {
            while (availableStoriesInPage == null && pageIndex < issueInformation.numPdfPages) {
                availableStoriesInPage = storiesByPage!![pageIndex]
                pageIndex++
            }
        }
        return availableStoriesInPage
    }

    /**
     * Hashes the plain concatenation of user id, "PDF", project id, publication id, issue id and
     * page, with no separators. For example, user 7, project 3, publication 12, issue 45 and page
     * 2 hash the string "7PDF312452".
     */
    private fun getBookmarkFingerprint(pageNumber: Int): String = StringUtils.convertToMD5(
        userRepository.getUserId().toString() + "PDF" +
                userRepository.getProjectId() + issueInformation.publicationId + issueInformation.issueId + pageNumber)

    /**
     * Picks by position in the returned list, not by the table's index field. It therefore assumes
     * the list is ordered by page with no gaps, and it throws IndexOutOfBoundsException when
     * pageNumber is at or beyond the list size.
     */
    private fun getPdfTableFromCurrentPage(pageNumber: Int): PdfTable {
        val pdfTables = interactor.getIssuePages(issueInformation.issueId)
        return ArrayList(pdfTables)[pageNumber]
    }

    /**
     * Zero-based page over the page count as a percentage. Page 10 of 40 gives 25.0, and the first
     * page gives 0. A page count of 0 makes this float division return NaN or Infinity instead of
     * throwing.
     */
    private fun getReadingProgress(page: Int): Float =
        ((page / issueInformation.numPdfPages.toFloat()) * 100)

    /**
     * Each link row that has both a page and a story adds every issue story with a matching
     * storyId under that page's key. Rows missing either side are only reported to Analytics: the
     * NullPointerException is built for its message and never thrown. The scan is rows times
     * stories.
     */
    private fun getStoriesByPage(storyPdfTables: List<StoryPdfTable>,
                                 stories: List<StoriesTable>): SparseArray<List<StoriesAvailableOnPageViewItem>> {
        val storiesAvailableByPage = SparseArray<List<StoriesAvailableOnPageViewItem>>()
        for (spt in storyPdfTables) {
            if (spt.page != null && spt.story != null) {
                // Shifts keys to index plus one, so a page with index 3 is stored under key 4.
                val pageIndex = spt.page?.index!! + 1
                val pageStoryId = spt.story?.storyId
                stories.forEach {
                    val id = it.storyId
                    if (pageStoryId != null && pageStoryId == id) {
                        populateStoriesByPage(storiesAvailableByPage, pageIndex, it)
                    }
                }
            } else {
                // The message names whichever side is present, falling back to the raw object when
                // its issue is also null.
                val exception = if (spt.story != null) {
                    if (spt.story?.issue != null) {
                        NullPointerException("Page from StoryPdfTable ${spt.story?.issue?.issueId} is null")
                    } else {
                        NullPointerException("Issue from story ${spt.story} is null")
                    }
                } else {
                    if (spt.page?.issue != null) {
                        NullPointerException("Story from StoryPdfTable ${spt.page?.issue?.issueId} is null")
                    } else {
                        NullPointerException("Issue from page ${spt.page} is null")
                    }
                }
                Analytics.logError(TAG, exception.message!!, exception)
            }
        }
        return storiesAvailableByPage
    }

    /**
     * Treats currentPage as one-based and converts it to a zero-based index, clamping at 0, so 5
     * maps to 4 and both 1 and 0 map to 0. The new record gets id -1, the same created and updated
     * time, and epoch Date(0) when the issue has no publish date.
     */
    private fun mapPdfBookmarkFromCurrentPage(currentPage: Int): PdfBookmark {
        val pageNumber = if (currentPage != 0) currentPage - 1 else 0
        val currentDate = Calendar.getInstance().time
        val fingerprint = getBookmarkFingerprint(pageNumber)
        val pdfTable = getPdfTableFromCurrentPage(pageNumber)

        return PdfBookmark(
            -1,
            issueInformation.publicationId,
            issueInformation.issueId,
            pageNumber,
            issueInformation.publicationName,
            issueInformation.issueName,
            issueInformation.issueCover,
            pdfTable.thumbnail,
            pdfTable.folioNumber,
            currentDate,
            currentDate,
            issueInformation.publishDate ?: Date(0),
            false,
            userRepository.getUserId(),
            fingerprint)
    }

    /**
     * Treats a null list the same as an empty one.
     */
    private fun pageHasStories(storiesAvailableAtPage: List<StoriesAvailableOnPageViewItem>?)
            = storiesAvailableAtPage != null && storiesAvailableAtPage.isNotEmpty()

    /**
     * Reuses the page's existing list through a cast to MutableList. The lists stored here are
     * created as ArrayList by this method. The list is stored back only after a successful add, so
     * a SQLException shows the error and leaves that story, and any new empty list, out of the
     * map.
     */
    private fun populateStoriesByPage(
        storiesByPage: SparseArray<List<StoriesAvailableOnPageViewItem>>, pageIndex: Int, stories: StoriesTable) {
        var storiesAvailableInsidePage: MutableList<StoriesAvailableOnPageViewItem>? =
            storiesByPage[pageIndex] as MutableList<StoriesAvailableOnPageViewItem>?

        if (storiesAvailableInsidePage == null) {
            storiesAvailableInsidePage = arrayListOf<StoriesAvailableOnPageViewItem>()
        }

        try {
            val thumbnailPath = interactor.getLocalStoryThumbnailPath(stories.storyId, stories.thumbnail)
            val storyBookmark = isStoryBookmark(
                issueInformation.publicationId,
                issueInformation.issueId,
                stories.storyId)

            val storyItem = StoriesAvailableOnPageViewItem(
                stories.storyId,
                stories.title,
                stories.intro,
                stories.thumbnail,
                thumbnailPath,
                storyBookmark,
                stories.pageRange)

            storiesAvailableInsidePage.add(storyItem)
            storiesByPage.put(pageIndex, storiesAvailableInsidePage)
        } catch (e: SQLException) {
            view.showError(e)
        }
    }

    /**
     * Marks the bookmark deleted before handing it to removePdfBookmark, turns the indicator off
     * and tracks the deletion.
     */
    private fun removeBookmark(bookmark: PdfBookmark) {
        bookmark.isDeleted = true
        removePdfBookmark(bookmark)
        view.toggleBookmarks(false)
        view.trackDeletePdfBookmark(bookmark.pdfIndex)
    }

    /**
     * Analytics parameters are keyed by string resource id, here the source screen.
     */
    private fun trackNavigateToHowTo(trackingSourceScreenParam: String) {
        val params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_sourcescreen, trackingSourceScreenParam)
        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_click_howto_navigate, params)
    }
}
