/*
 * Drives the library screen, which shows a user's issues and bookmarks across four tabs (issues,
 * bookmarks, downloaded, archived). allItems is the master list; every tab's data set is derived
 * from it by filtering on searchQuery and publicationId, then sorting and wrapping according to
 * the saved sort field. User actions (open, download, delete, archive, select) and downloader
 * callbacks change the entries' download, selection or archive flags, mostly through runTask, and
 * then call onItemsChanged. onItemsChanged re-renders Idle and updates the four empty views, or
 * closes a publication-scoped screen once its tab is empty. Loading starts in loadMyLibrary:
 * either a direct fetch or, while the library is not yet synced, binding a sync service whose
 * callbacks later trigger the fetch.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import com.calnovo.baseapplication.domain.mapper.mapArchiveDto
import com.calnovo.baseapplication.magazine.presentation.model.IssueView
import com.calnovo.baseapplication.library.BookmarkItem
import com.calnovo.baseapplication.library.BookmarkedIssue
import com.calnovo.baseapplication.library.CreatedAtDescComparatorA
import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.EntitledAtDescComparatorC
import com.calnovo.baseapplication.library.EntitledAtDescComparatorE
import com.calnovo.baseapplication.library.EntitledAtDescComparatorG
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.IssueItemHolder
import com.calnovo.baseapplication.library.LibraryBookmarkView
import com.calnovo.baseapplication.library.LibraryItem
import com.calnovo.baseapplication.library.PublicationBookmarksView
import com.calnovo.baseapplication.library.PublicationIssuesView
import com.calnovo.baseapplication.library.PublicationNameComparatorA
import com.calnovo.baseapplication.library.PublicationNameComparatorB
import com.calnovo.baseapplication.library.PublicationNameComparatorC
import com.calnovo.baseapplication.library.PublicationNameComparatorE
import com.calnovo.baseapplication.library.PublishDateDescComparatorB
import com.calnovo.baseapplication.library.PublishDateDescComparatorC
import com.calnovo.baseapplication.library.PublishDateDescComparatorD
import com.calnovo.baseapplication.library.PublishDateDescComparatorE
import com.calnovo.baseapplication.library.SingleIssueView
import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.filterArchived
import com.calnovo.baseapplication.library.filterBy
import com.calnovo.baseapplication.library.filterDownloaded
import com.calnovo.baseapplication.library.filterNotArchived
import com.calnovo.baseapplication.library.presentation.view.LibraryItemsView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.library.ErrorType
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.library.LibraryViewState
import com.calnovo.baseapplication.library.presentation.view.library.SyncStatus
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.gigya.util.isMobileDataNotAllowedError
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.issueview.IssueViewIdentifier
import com.calnovo.baseapplication.library.domain.LibraryIssuesRepository
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.library.domain.BookmarkSyncInteractor
import com.calnovo.baseapplication.analytics.library.LibraryAnalyticsTracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.CalnovoProPreferences.IssueViewIdentifier as IssueIdentifier
import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import f.k.d.c.tasks.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.HashSet
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import com.sew.news.R
import com.calnovo.baseapplication.library.data.LibrarySyncController.SyncServiceConnectedListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncErrorListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncStartedListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncSuccessListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * View Library Presenter
 */
class LibraryPresenter(
    internal val view: LibraryView,
    private val userManagerRepository: UserPreferences,
    internal val issuesInteractor: LibraryIssuesRepository,
    internal val bookmarksInteractor: BookmarkSyncInteractor,
    internal val calnovoSdkInteractor: IssueReader,
    internal val libraryTracker: LibraryAnalyticsTracker,
    private val navigator: AppNavigator,
    private val archiveInteractor: ArchiveSyncService,
    internal val syncLibraryServiceRepository: LibrarySyncController,
    private val resourcesRepository: ResourceProvider,
    internal val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), LibraryItemsView, DownloaderListener {

    /**
     * Scope of the running fetch; fetchLibraryItems cancels it before creating a new one, so only
     * the latest fetch keeps running.
     */
    private var fetchIssuesScope: CoroutineScope? = null

    /**
     * True while multi-selection (edit) mode is on; item clicks then toggle selection instead of
     * opening content.
     */
    private var isInBulkMode: Boolean = false

    /**
     * Null when the whole library is shown; a value limits getAllItems to one publication, hides
     * the toolbar menu and forces publish-date sorting.
     */
    private var publicationId: Int? = null

    /**
     * Last state passed to render; isPublicationDataEmpty reads it so that a screen still loading
     * is never treated as empty.
     */
    private var currentState: LibraryViewState = LibraryViewState.LoadingState(false)

    /**
     * Every new query immediately rebuilds the tab data and empty views through onItemsChanged.
     */
    override var searchQuery: String = ""
        set(value) {
            field = value
            onItemsChanged()
        }

    /**
     * Unfiltered items of both kinds; it is emptied while a sync runs and shrinks when bookmarks
     * are deleted.
     */
    internal var allItems: List<LibraryItem> = emptyList()

    /**
     * Issues whose download was requested but has not completed; entries leave on completion or
     * cancel, and updateIssueAsCancelled drains whatever remains.
     */
    var itemsToDownloadList: Queue<IssueItem> = LinkedList()

    override fun onFilterActionSelected() {
        view.showFiltersDialog(sortingSelected)
    }

    /**
     * Reading returns the effective sort (always publish date inside a publication); writing
     * saves, tracks and refreshes through onSortFilterSelected.
     */
    override var sortingSelected: SortField
        get() = getCurrentSorting()
        set(value) {
            onSortFilterSelected(value)
        }

    /**
     * Answers false while loading; otherwise checks only the data set of the tab currently shown.
     */
    private fun isPublicationDataEmpty(): Boolean {
        if (currentState is LibraryViewState.LoadingState) {
            return false
        }

        val dataSet = when (getLibraryTabId()) {
            LibraryTabId.ISSUES -> getDataSet()
            LibraryTabId.BOOKMARKS -> getBookmarksDataSet()
            LibraryTabId.DOWNLOADED -> getDownloadedDataSet()
            LibraryTabId.ARCHIVED -> getArchivedDataSet()
        }

        return dataSet.isNullOrEmpty()
    }

    /**
     * The new sort is saved before onItemsChanged, because the data-set getters read it back
     * through getCurrentSorting.
     */
    fun onSortFilterSelected(newSort: SortField) {
        issuesInteractor.saveSortTypeFilter(newSort)
        libraryTracker.trackSorting(newSort)
        onItemsChanged()
    }

    private fun getCurrentSorting(): SortField {
        // Inside a publication screen the saved preference is ignored, so a saved TitleSort never
        // groups issues by publication there.
        return if (publicationId != null) SortField.PublishDateSort else issuesInteractor.getSortTypeFilter()
    }

    /**
     * A user who is not logged in gets the network error state and nothing is loaded;
     * publicationId is stored before checkLibrarySync so that the first fetch is already scoped.
     */
    override fun loadMyLibrary(publicationId: Int?, fromCache: Boolean) {
        if (userManagerRepository.isUserLogged()) {
            this.publicationId = publicationId
            view.setToolbarMenuVisibility(publicationId == null)
            checkLibrarySync(fromCache)
        } else {
            render(LibraryViewState.ErrorState(ErrorType.NetworkError))
        }
    }

    /**
     * Only the IssueItem entries of the filtered list; bookmarks are dropped.
     */
    internal fun getAllIssues(): List<IssueItem> = getAllItems().filterIsInstance<IssueItem>()

    private fun getAllBookmarks(): List<BookmarkItem> = getAllItems().filterIsInstance<BookmarkItem>()

    /**
     * Every tab, selection and lookup goes through this search and publication filter, so hidden
     * items can never be selected or matched.
     */
    private fun getAllItems(): List<LibraryItem> =
        allItems
            .filterBy(searchQuery, publicationId)

    /**
     * Issues tab: archived issues are excluded. Publish and added date sorts produce one
     * SingleIssueView per issue, while TitleSort groups issues by publicationId into one
     * PublicationIssuesView per publication, so three issues of two publications give two rows.
     */
    override fun getDataSet(): List<IssueItemHolder> {
        val issues = getAllIssues()
            .filter(filterNotArchived)
        return when (getCurrentSorting()) {
            SortField.PublishDateSort -> issues
                .sortedWith(PublishDateDescComparatorB())
                .map { SingleIssueView(it.copy()) }
            SortField.AddedDateSort -> issues
                .sortedWith(EntitledAtDescComparatorC())
                .map { SingleIssueView(it.copy()) }
            SortField.TitleSort -> issues
                .groupBy { it.publicationId }
                .map { entry -> PublicationIssuesView(entry.value.map { it.copy() }) }
                .sortedWith(PublicationNameComparatorE())
        }
    }

    /**
     * Downloaded tab, same three sort shapes as getDataSet but over filterDownloaded and with its
     * own comparators.
     */
    override fun getDownloadedDataSet(): List<IssueItemHolder> {
        val issues = getAllIssues()
            .filter(filterDownloaded)
        return when (getCurrentSorting()) {
            SortField.PublishDateSort -> issues
                .sortedWith(PublishDateDescComparatorD())
                .map { SingleIssueView(it.copy()) }
            SortField.AddedDateSort -> issues
                .sortedWith(EntitledAtDescComparatorG())
                .map { SingleIssueView(it.copy()) }
            SortField.TitleSort -> issues
                .groupBy { it.publicationId }
                .map { entry -> PublicationIssuesView(entry.value.map { it.copy() }) }
                .sortedWith(PublicationNameComparatorB())
        }
    }

    /**
     * Archived tab, built like getDataSet but keeping only issues that pass filterArchived.
     */
    override fun getArchivedDataSet(): List<IssueItemHolder> {
        val issues = getAllIssues()
            .filter(filterArchived)
        return when (getCurrentSorting()) {
            SortField.PublishDateSort -> issues
                .sortedWith(PublishDateDescComparatorC())
                .map { SingleIssueView(it.copy()) }
            SortField.AddedDateSort -> issues
                .sortedWith(EntitledAtDescComparatorE())
                .map { SingleIssueView(it.copy()) }
            SortField.TitleSort -> issues
                .groupBy { it.publicationId }
                .map { entry -> PublicationIssuesView(entry.value.map { it.copy() }) }
                .sortedWith(PublicationNameComparatorA())
        }
    }

    /**
     * Bookmarks tab: added-date sorting uses CreatedAtDescComparatorA, and TitleSort groups
     * bookmarks by publicationId into PublicationBookmarksView rows.
     */
    override fun getBookmarksDataSet(): List<BookmarkedIssue> {
        val bookmarks = getAllBookmarks()
        return when (getCurrentSorting()) {
            SortField.PublishDateSort -> bookmarks
                .sortedWith(PublishDateDescComparatorE())
                .map { LibraryBookmarkView(it.copy()) }
            SortField.AddedDateSort -> bookmarks
                .sortedWith(CreatedAtDescComparatorA())
                .map { LibraryBookmarkView(it.copy()) }
            SortField.TitleSort -> bookmarks
                .groupBy { it.publicationId }
                .map { entry -> PublicationBookmarksView(entry.value.map { it.copy() }) }
                .sortedWith(PublicationNameComparatorC())
        }
    }

    override fun onPageChanged() {
        libraryTracker.trackActionOnPageChanged(getLibraryTabId())
    }

    override fun getLibraryTabId(): LibraryTabId {
        // A null pager position falls back to the first position.
        val currentPosition = view.getViewPagerPosition() ?: 0
        return view.getLibraryTabIdByPosition(currentPosition)
    }

    /**
     * In bulk mode the click only flips selection and refreshes the bulk bar; otherwise issues
     * open or show the expired-checkout message, and bookmarks open, start the checkout flow or
     * show the expired message.
     */
    override fun onLibraryItemClicked(libraryItem: LibraryItem) {
        if (isInBulkMode) {
            // The matching entry in the filtered list gets the inverse of the clicked item's flag.
            getAllItems()
                .firstOrNull { it.isSamePublicationIssue(libraryItem) }
                ?.let { it.isSelected = !libraryItem.isSelected }
            refreshViewAfterSelect()
            return
        }
        when (libraryItem) {
            is IssueItem -> {
                when {
                    libraryItem.isAnExpiredCheckout -> showCheckoutExpiredMessage(libraryItem)
                    else -> openIssueItem(libraryItem)
                }
            }
            is BookmarkItem -> {
                when {
                    // Expired-checkout bookmarks are checked first, so they never reach the
                    // checkout flow.
                    libraryItem.isFromAnExpiredCheckout -> view.showCheckoutExpiredMessage(libraryItem.publicationId, libraryItem.issueId)
                    libraryItem.isCheckout -> startCheckoutFlow(libraryItem)
                    else -> {
                        view.showProgress()
                        addOpenBookmarkSubscription(libraryItem)
                    }
                }
                // Tracked for every bookmark click outside bulk mode, whichever branch ran.
                trackOpenBookmark(libraryItem)
            }
        }
    }

    /**
     * Returns early when the mode is unchanged, so enabling twice tracks only once.
     */
    override fun toggleBulkMode(isInBulkMode: Boolean, fromSearch: Boolean) {
        if (this.isInBulkMode == isInBulkMode) return
        this.isInBulkMode = isInBulkMode
        if (isInBulkMode) {
            view.enableEditMode()
            libraryTracker.trackActionStartEditActionMode(getLibraryTabId(), fromSearch)
        } else {
            // Leaving bulk mode clears selection on issue entries before the view drops edit mode.
            unselectItems(getAllIssues())
            view.disableEditMode()
        }
    }

    /**
     * Pull-to-refresh is disabled while search is active and restored when it ends.
     */
    override fun toggleSearchAction(active: Boolean) {
        view.toggleSwipeToRefresh(!active)
        if (active) {
            libraryTracker.trackSearchAction()
        }
    }

    /**
     * Recomputes which bulk actions the view can offer, then rebuilds the lists so the checkmarks
     * show.
     */
    override fun refreshViewAfterSelect() {
        // On the bookmarks tab this means any bookmark is selected; on every other tab it means a
        // selected downloaded issue exists.
        val areBookmarksSelected =
            if (getLibraryTabId() == LibraryTabId.BOOKMARKS) areBookmarksSelected() else areDownloadedItemsSelected()
        view.updateBulkModeView(
            getLibraryTabId(),
            areBookmarksSelected,
            areUnarchivedItemsSelected(),
            areArchivedItemsSelected(),
            areItemsToDownloadSelected()
        )
        onItemsChanged()
    }

    /**
     * The set to change matches the visible tab's filter, so select-all on the archived tab never
     * touches unarchived issues; only selecting is tracked.
     */
    override fun toggleSelectAll(select: Boolean) {
        val list: List<LibraryItem> = when (getLibraryTabId()) {
            LibraryTabId.ISSUES -> {
                getAllIssues()
                    .filter(filterNotArchived)
            }
            LibraryTabId.DOWNLOADED -> {
                getAllIssues()
                    .filter(filterDownloaded)
            }
            LibraryTabId.ARCHIVED -> {
                getAllIssues()
                    .filter(filterArchived)
            }
            LibraryTabId.BOOKMARKS ->
                getAllBookmarks()
        }
        if (select) {
            selectItems(list)
            libraryTracker.trackActionSelectAll(getLibraryTabId())
        } else {
            unselectItems(list)
        }
    }

    /**
     * Both helpers change the flag on each passed item, then refresh once for the whole list.
     */
    fun unselectItems(items: List<LibraryItem>) {
        items.forEach { it.isSelected = false }
        onItemsChanged()
    }

    fun selectItems(items: List<LibraryItem>) {
        items.forEach { it.isSelected = true }
        onItemsChanged()
    }

    /**
     * Check if all views have to be showing empty views or not.
     * In case yes, the view will show it immediately.
     * In case no, the model will set it as invisible
     */
    private fun checkLibraryEmptyViews() {
        // All four tabs are checked, not just the visible one, so switching tabs shows the right
        // empty view at once.
        checkShowEmptyLibrary()
        checkShowEmptyDownloaded()
        checkShowEmptyStateArchived()
        checkShowEmptyBookmarks()
    }

    /**
     * Each check passes whether a search is active, so the view can tell "no results" apart from
     * "nothing yet".
     */
    private fun checkShowEmptyBookmarks() {
        getBookmarksDataSet().let {
            if (it.isNullOrEmpty()) {
                view.showEmptyBookmarks(searchQuery.isNotEmpty())
            } else {
                view.hideEmptyBookmarks()
            }
        }
    }

    private fun checkShowEmptyStateArchived() {
        getArchivedDataSet().let {
            if (it.isNullOrEmpty()) {
                view.showEmptyArchived(searchQuery.isNotEmpty())
            } else {
                view.hideEmptyArchived()
            }
        }
    }

    private fun checkShowEmptyDownloaded() {
        getDownloadedDataSet().let {
            if (it.isNullOrEmpty()) {
                view.showEmptyDownloads(searchQuery.isNotEmpty())
            } else {
                view.hideEmptyDownloads()
            }
        }
    }

    private fun checkShowEmptyLibrary() {
        getDataSet().let {
            if (it.isNullOrEmpty()) {
                view.showEmptyLibrary(searchQuery.isNotEmpty())
            } else {
                view.hideEmptyLibrary()
            }
        }
    }

    /**
     * Required by DownloaderListener; a finished download is handled in onIssueCompleted instead.
     */
    override fun onFinished() {
        // Do nothing
    }

    override fun onError(
        publicationId: Int,
        issueId: Int,
        e: Exception
    ) {
        // The downloader callback only starts the task; OnErrorCoroutine does the status update,
        // error hiding and tracking.
        runTask(
            block = OnErrorCoroutine(this, publicationId, issueId),
            dispatchers = coroutineDispatchers
        )
    }

    override fun onIssueStopped(
        publicationId: Int,
        issueId: Int
    ) {
        // OnIssueStoppedCoroutine leaves the item InProgress at progress 0 and tracks the stop.
        runTask(
            block = OnIssueStoppedCoroutine(this, issueId, publicationId),
            dispatchers = coroutineDispatchers
        )
    }

    override fun onProgressChanged(
        publicationId: Int,
        issueId: Int,
        progress: Float,
        file: String
    ) {
        // Each progress tick updates the item's percentage on the main dispatcher through
        // OnProgressChangedCoroutine.
        runTask(
            block = OnProgressChangedCoroutine(this, issueId, progress),
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * The coroutine marks the issue JustDownloaded and then waits three seconds; only after that
     * does onSuccess switch it to Downloaded, show the completion message and drop it from the
     * download queue.
     */
    override fun onIssueCompleted(publicationId: Int, issueId: Int) {
        // Filled in by the coroutine with the completed issue, if found
        val issueItem = AtomicReference<IssueItem?>(null)
        runTask(
            block = OnIssueCompletedCoroutine(this, issueItem, issueId),
            onSuccess = {
                issueItem.get()?.let {
                    view.showIssueDownloadComplete(it.publicationName, it.name)
                }
                libraryTracker.trackActionDownloadFinished(publicationId, issueId)
                hideDownloadedIndicator(publicationId, issueId)
                onItemsChanged()
                itemsToDownloadList.firstOrNull { it.issueId == issueId && it.publicationId == publicationId }
                    ?.let { itemsToDownloadList.remove(it) }
            },
            onError = { error ->
                issueItem.get()?.let {
                    view.showDownloadUnexpectedError(error, it)
                }
                onItemsChanged()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * These per-page and per-story callbacks are required by DownloaderListener and have empty
     * bodies here.
     */
    override fun onPdfPageCompleted(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int
    ) {
    }

    override fun onAllPdfPagesCompleted(
        publicationId: Int,
        issueId: Int
    ) {
    }

    override fun onStoryCompleted(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        adsCount: Int
    ) {
    }

    override fun onAllStoriesCompleted(
        publicationId: Int,
        issueId: Int
    ) {
    }

    /**
     * Loading is shown first; releasing the checkout and deleting the local issue run in order,
     * then the list is fetched again with fromCache set to true.
     */
    override fun uncheckout(issueItem: IssueItem) {

        render(LibraryViewState.LoadingState(false))

        runTask(
            block = {
                calnovoSdkInteractor.checkout(issueItem.publicationId, issueItem.issueId, false)
                calnovoSdkInteractor.deleteIssue(issueItem.issueId, true)
            },
            onSuccess = {
                fetchLibraryItems(true)
            },
            onError = { error ->
                render(LibraryViewState.ErrorState(ErrorType.GeneralError))
                Log.e(LibraryPresenterTags.TAG, "Unexpected error making unCheckout", error)
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun onLoadingCancelled() {
        // Cancelling the initial load tears the presenter down.
        onDestroy()
    }

    override fun onIssueStarted(publicationId: Int, issueId: Int) {
        runTask(
            block = OnIssueStartedCoroutine(this, issueId, publicationId),
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Tracks the click, then opens the issue detail screen with an IssueView built from the two
     * ids and the source screen name.
     */
    override fun renewSubscription(publicationId: Int, issueId: Int, sourceScreen: String) {
        trackClickRenewSubscription(publicationId, issueId)
        navigator.navigateToIssueDetail(
            null,
            BundleBuilder(
                "EXTRA_ISSUE_VIEW" to IssueView(issueId, publicationId, null, null, null),
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    /**
     * After getIssueItem completes, the issue is looked up in the current filtered items by
     * issueId alone and opened only if it is found.
     */
    override fun openIssueItemFromDeeplink(publicationId: Int, issueId: Int) {
        runTask(
            block = { issuesInteractor.getIssueItem(publicationId, issueId) },
            onSuccess = {
                getAllItems()
                    .filterIsInstance<IssueItem>()
                    .firstOrNull { it.issueId == issueId }
                    ?.let {
                        openIssueItem(it)
                    }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Works on the entry found in the current items, not the passed instance; when that entry ends
     * up Requested it is queued so a later cancel can reach it.
     */
    override fun openIssueItem(issueItem: IssueItem) {
        (getAllItems().firstOrNull { it.isSamePublicationIssue(issueItem) } as? IssueItem)?.let { issue ->
            trackOpenIssueClickEvent(issue)
            setDownloadProgressStatus(issue)
            if (issue.downloadStatus == DownloadStatus.Requested) {
                itemsToDownloadList.add(issue)
            }
            runTask(
                block = LibraryOpenIssueCoroutine(issue, this, issueItem),
                onError = LibraryOpenIssueErrorHandler(issue, this, issueItem),
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Only the mobile-data-not-allowed error is handled, as a dialog carrying the article id;
     * other failures show nothing.
     */
    override fun openIssueArticleById(publicationId: Int, issueId: Int, articleId: Int) {
        runTask(
            block = {
                calnovoSdkInteractor.openStoryById(
                    publicationId,
                    issueId,
                    articleId
                )
            },
            onError = { error ->
                if (error.isMobileDataNotAllowedError()) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        publicationId,
                        issueId,
                        null,
                        articleId
                    )
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Same handling as openIssueArticleById, but the dialog carries the page index instead of an
     * article id.
     */
    override fun openPdfIssuePage(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int
    ) {
        runTask(
            block = {
                calnovoSdkInteractor.openPdfByPage(
                    publicationId,
                    issueId,
                    pageIndex
                )
            },
            onError = { error ->
                if (error.isMobileDataNotAllowedError()) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        publicationId,
                        issueId,
                        pageIndex
                    )
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Returns true if any issue in the list has bookmarks.
     */
    internal suspend fun hasAnyBookmark(downloadedIssues: List<IssueItem>): Boolean {
        // any stops at the first issue that has bookmarks; an empty list gives false without
        // calling the SDK.
        return downloadedIssues
            .any {
                calnovoSdkInteractor.hasBookmarks(it.publicationId, it.issueId)
            }
    }

    @SuppressLint("SwitchIntDef")
    internal fun onOpenIssueRequestError(issue: IssueItem, e: Throwable) {
        when {
            e.isMobileDataNotAllowedError() -> view.showForbiddenDownloadByUserPreferencesError(issue)
            e.isNetworkError() -> {
                setDownloadErrorStatus(issue)
                view.showDownloadNetworkError(e, issue)
            }
            else -> {
                setDownloadErrorStatus(issue)
                view.showDownloadUnexpectedError(e, issue)
            }
        }
    }

    /**
     * Loading is rendered first, with fromCache telling the view where data comes from.
     */
    override fun fetchLibraryItems(fromCache: Boolean) {
        render(LibraryViewState.LoadingState(fromCache))
        // Cancelling the previous scope stops an older fetch from finishing after this one.
        fetchIssuesScope?.cancel()
        fetchIssuesScope = CoroutineScope(coroutineDispatchers.io)
        fetchIssuesScope?.launch(
            block = FetchLibraryItemsCoroutine(this, fromCache)
        )
    }

    /**
     * Progress stays up when the mobile-data dialog is shown; it is hidden on success and on any
     * other error.
     */
    private fun addOpenBookmarkSubscription(bookmarkItem: BookmarkItem) {
        runTask(
            block = { openBookmark(bookmarkItem) },
            onSuccess = { view.hideProgress() },
            onError = { error ->
                if (error is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        bookmarkItem.publicationId,
                        bookmarkItem.issueId
                    )
                } else {
                    view.hideProgress()
                    view.showUnexpectedError(error)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * PDF bookmarks open by page and others by story; when the needed pdfIndex or storyId is null
     * nothing opens and the call still completes normally.
     */
    internal suspend fun openBookmark(bookmarkItem: BookmarkItem, fromCheckout: Boolean = false) {
        if (bookmarkItem.isPdf) {
            bookmarkItem.pdfIndex?.let {
                calnovoSdkInteractor.openPdfByPage(
                    bookmarkItem.publicationId,
                    bookmarkItem.issueId,
                    it,
                    fromCheckout
                )
            }
        } else {
            bookmarkItem.storyId?.let {
                calnovoSdkInteractor.openStoryById(
                    bookmarkItem.publicationId,
                    bookmarkItem.issueId,
                    it,
                    fromCheckout
                )
            }
        }
    }

    /**
     * Opens with fromCheckout true; an expired checkout gets an offline-reading message instead of
     * the generic error.
     */
    private fun startCheckoutFlow(bookmarkItem: BookmarkItem) {
        view.showProgress()
        runTask(
            block = { openBookmark(bookmarkItem, true) },
            onSuccess = { view.hideProgress() },
            onError = { throwable ->
                view.hideProgress()
                if (throwable is CalnovoErrorType.CheckoutExpiredException) {
                    view.showUserOfflineForReadingACheckoutError()
                } else {
                    view.showUnexpectedError(throwable)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun getBulkModeTitle(): String {
        // Counts selected entries of both kinds in the filtered list; three selected items give
        // my_lib_n_selected with 3, and zero gives the tab's hint text.
        val issuesSelected = getAllItems().count { it.isSelected }
        return when (getLibraryTabId()) {
            LibraryTabId.BOOKMARKS -> {
                if (issuesSelected > 0) {
                    resourcesRepository.getFormattedString(R.string.my_lib_n_selected, issuesSelected)
                } else {
                    resourcesRepository.getFormattedString(R.string.bulk_select_hint_bookmarks)
                }
            }
            else -> {
                if (issuesSelected > 0) {
                    resourcesRepository.getFormattedString(R.string.my_lib_n_selected, issuesSelected)
                } else {
                    resourcesRepository.getFormattedString(R.string.bulk_select_hint_issues)
                }
            }
        }
    }

    /**
     * Resets the matching entry to Idle, not NotDownloaded, then refreshes.
     */
    private fun setDownloadErrorStatus(issueItem: IssueItem) {
        getAllItems()
            .firstOrNull { it.isSamePublicationIssue(issueItem) }
            ?.let {
                (it as? IssueItem)?.downloadStatus = DownloadStatus.Idle
            }
        onItemsChanged()
    }

    private fun setDownloadProgressStatus(issueItem: IssueItem) {
        // A downloaded issue is left as it is, so opening it again never marks it Requested.
        if (issueItem.downloadStatus == DownloadStatus.Downloaded) return
        getAllItems()
            .firstOrNull { it.isSamePublicationIssue(issueItem) }
            ?.let {
                (it as? IssueItem)?.downloadStatus = DownloadStatus.Requested
            }
        onItemsChanged()
    }

    /**
     * Issues match on issueId alone; bookmarks also need the same storyId and pdfIndex, so two
     * bookmarks in one issue stay distinct. Mixed kinds never match.
     */
    private fun LibraryItem.isSamePublicationIssue(other: LibraryItem) = when {
        this is IssueItem && other is IssueItem -> this.issueId == other.issueId
        this is BookmarkItem && other is BookmarkItem ->
            this.issueId == other.issueId &&
                this.storyId == other.storyId &&
                this.pdfIndex == other.pdfIndex
        else -> false
    }

    /**
     * Used before a sync starts: all four empty views are shown, in their search variant when a
     * query is active.
     */
    private fun restoreDefaultInitialState() {
        when {
            searchQuery.isNotEmpty() -> {
                view.showEmptyLibrary(true)
                view.showEmptyBookmarks(true)
                view.showEmptyDownloads(true)
                view.showEmptyArchived(true)
            }
            else -> {
                view.showEmptyLibrary(false)
                view.showEmptyBookmarks(false)
                view.showEmptyDownloads(false)
                view.showEmptyArchived(false)
            }
        }
    }

    /**
     * The renew popup is tracked before the view shows it.
     */
    private fun showCheckoutExpiredMessage(issueItem: IssueItem) {
        trackShowRenewPopup(issueItem.publicationId, issueItem.issueId)
        view.showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
    }

    /**
     * The view renders before currentState is updated, so currentState always holds the last state
     * sent to the view.
     */
    internal fun render(state: LibraryViewState) {
        view.render(state)
        currentState = state
    }

    /**
     * Progress ticks render EmptyState instead of calling onItemsChanged, so the empty-view checks
     * are skipped on every tick.
     */
    private fun onItemsProgressChanged() {
        render(LibraryViewState.EmptyState)
    }

    /**
     * Inside a publication screen whose visible tab becomes empty, the screen closes with
     * RESULT_OK; with deletedIssueId 42 the result map holds EXTRA_ACTION_DELETE_ISSUE to 42, and
     * with null no map is sent.
     */
    internal fun onItemsChanged(deletedIssueId: Int? = null) {
        if (publicationId != null && isPublicationDataEmpty()) {
            navigator.closeScreen(Activity.RESULT_OK, deletedIssueId?.let
            { hashMapOf("EXTRA_ACTION_DELETE_ISSUE" to it) })
        } else {
            render(LibraryViewState.IdleState)
            checkLibraryEmptyViews()
        }
    }

    /**
     * Removed from the queue and marked NotDownloaded at once, then the SDK download is cancelled
     * through deleteIssue(Int).
     */
    override fun onLoadingIssueCancelled(issueItem: IssueItem) {
        itemsToDownloadList.remove(issueItem)
        updateIssueViewDownloadStatus(issueItem.issueId, DownloadStatus.NotDownloaded)
        deleteIssue(issueItem.issueId)
    }

    override fun deleteIssues(issueItems: List<IssueItem>, deleteBookmarks: Boolean) {
        deleteIssuesCheckingBookmarks(issueItems, deleteBookmarks)
    }

    /**
     * Only issues with a local download state are deleted; with none, the message is shown for an
     * empty set, so totalIssueDeleted is 0 and the multiple-deletion text is used with 0.
     */
    private fun deleteIssuesCheckingBookmarks(
        issueItems: List<IssueItem>,
        deleteBookmarks: Boolean
    ) {
        val deletedIssuesIdSet = HashSet<Int>()
        val downloadedIssuesToDelete = filterOnlyDownloadedIssues(issueItems)

        if (downloadedIssuesToDelete.isEmpty()) {
            showDeletedIssueMessage(deletedIssuesIdSet, downloadedIssuesToDelete)
        } else {
            // The SDK identifier is built first and then turned into IssueViewIdentifier, which
            // serves both as the delete list and the update list.
            val issueIdentifiers = downloadedIssuesToDelete
                .map { IssueIdentifier(issueId = it.issueId, publicationId = it.publicationId) }

            val issuesIdsToDelete = issueIdentifiers
                .map { IssueViewIdentifier(it.publicationId, it.issueId) }

            runTask(
                block = { deleteIssuesWith(issuesIdsToDelete, deleteBookmarks, issuesIdsToDelete) },
                onSuccess = { deletedIssues ->
                    deletedIssues.forEach {
                        deletedIssuesIdSet.add(it.issueId)
                        trackActionDeleteIssue(it, deleteBookmarks)
                    }
                    view.onDeletionDone()
                    view.informParent()
                    showDeletedIssueMessage(deletedIssuesIdSet, downloadedIssuesToDelete)
                    onItemsChanged(deletedIssues.firstOrNull()?.issueId)
                },
                onError = EmptyThrowableHandler,
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Requested, InProgress, Downloaded and Idle count as having local data; NotDownloaded and any
     * other status are skipped.
     */
    private fun filterOnlyDownloadedIssues(issueItems: List<IssueItem>): List<IssueItem> =
        issueItems.filter {
            listOf(
                DownloadStatus.Requested,
                DownloadStatus.InProgress,
                DownloadStatus.Downloaded,
                DownloadStatus.Idle
            ).contains(it.downloadStatus)
        }

    /**
     * Deletes through the SDK first and, only if that returns, marks the matching current issues
     * NotDownloaded and returns them for tracking and the message.
     */
    internal suspend fun deleteIssuesWith(
        issueIdentifiers: List<IssueViewIdentifier>,
        deleteBookmarks: Boolean,
        issuesToUpdate: List<IssueViewIdentifier>
    ): List<IssueItem> {
        calnovoSdkInteractor.deleteIssues(issueIdentifiers.map { it.issueId }, deleteBookmarks)
        val issueIdsToUpdate = issuesToUpdate.map { it.issueId }
        return getAllIssues()
            .filter { issueIdsToUpdate.contains(it.issueId) }
            .map { issue ->
                issue.downloadStatus = DownloadStatus.NotDownloaded
                issue
            }
    }

    /**
     * One element is taken from the set; with one deleted issue, its publication name and name
     * fill the single-deletion text, and with more only the count is used.
     */
    private fun showDeletedIssueMessage(
        deletedIssuesIdSet: HashSet<Int>,
        downloadedIssueItems: List<IssueItem>
    ) {
        val deletedId = deletedIssuesIdSet.toList().firstOrNull()
        val issueItem = downloadedIssueItems.firstOrNull { it.issueId == deletedId }
        view.showMessage(
            getDeletionMessage(
                getLibraryTabId(),
                deletedIssuesIdSet.size,
                issueItem?.publicationName,
                issueItem?.name
            )
        )
    }

    /**
     * Works on the entry in the current items; an expired checkout shows the renew message,
     * otherwise the entry is marked Requested, queued and redrawn before the download task starts.
     */
    override fun downloadIssueItem(issueItem: IssueItem) {
        val listFilter = getAllItems()
            .firstOrNull { it.isSamePublicationIssue(issueItem) }

        (listFilter as? IssueItem)?.let { issue ->
            when {
                issueItem.isAnExpiredCheckout -> showCheckoutExpiredMessage(issue)
                else -> {
                    issue.downloadStatus = DownloadStatus.Requested
                    itemsToDownloadList.add(issueItem)
                    onItemsChanged()

                    runTask(
                        block = DownloadIssueCoroutine(issue, this, issueItem),
                        onSuccess = DownloadSuccessHandler(issue, this, issueItem),
                        onError = DownloadErrorHandler(issue, this, issueItem),
                        dispatchers = coroutineDispatchers
                    )
                }
            }
        }
    }

    /**
     * A paused download is shown InProgress at progress 0.
     */
    override fun onPause(publicationId: Int, issueId: Int) {
        runTask(
            block = OnPauseCoroutine(this, issueId),
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Register and unregister pass this presenter to the SDK, which then delivers the
     * DownloaderListener callbacks above.
     */
    override fun unregisterDownloadListener() {
        calnovoSdkInteractor.unregisterDownloaderListener(this)
    }

    override fun registerDownloadListener() {
        calnovoSdkInteractor.registerDownloaderListener(this)
    }

    /**
     * Only selected issues that are NotDownloaded are started, each through downloadIssueItem; the
     * view is told how many.
     */
    override fun bulkDownloadIssues() {
        val issuesToDownload =
            getAllIssues()
                .filter { it.isSelected }
                .filter { it.downloadStatus == DownloadStatus.NotDownloaded }

        issuesToDownload.forEach { downloadIssueItem(it) }
        val issuesSize = issuesToDownload.size
        val libraryTabId = getLibraryTabId()

        libraryTracker.trackBulkDownload(libraryTabId)
        view.showBulkDownloadStart(issuesSize)
        view.informParent()
        onItemsChanged()
    }

    /**
     * The selection is archived or unarchived as a whole; tracking happens right after the task
     * starts, before it succeeds.
     */
    override fun bulkArchivingIssues(archived: Boolean) {
        val issuesToUpdate = getAllIssues()
            .filter { it.isSelected }
        changeArchivedStateIssueItems(
            issueItems = issuesToUpdate,
            archived = archived
        )
        when (archived) {
            true -> libraryTracker.trackBulkArchive(getLibraryTabId())
            false -> libraryTracker.trackBulkUnarchive(getLibraryTabId())
        }
    }

    /**
     * The service receives the items with isArchived set to the new value; the local entries
     * change only after it succeeds, so a failure leaves the lists as they were.
     */
    override fun changeArchivedStateIssueItems(issueItems: List<IssueItem>, archived: Boolean) {
        view.showProgress()
        runTask(
            block = {
                archiveInteractor.updateArchiveState(issueItems.map {
                    mapArchiveDto(it.copy(isArchived = archived))
                })
            },
            onSuccess = {
                issueItems.forEach { issue ->
                    getAllItems()
                        .firstOrNull { it.isSamePublicationIssue(issue) }
                        ?.let {
                            (it as? IssueItem)?.isArchived = archived
                        }
                }
                view.hideProgress()
                view.showBulkArchiveSuccess(archived, issueItems)
                view.informParent()
                onItemsChanged()
            },
            onError = { error ->
                view.showUnexpectedError(error)
                view.hideProgress()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Bookmarks ask for confirmation through their own dialog; issue tabs go through
     * bulkDeleteIssues.
     */
    override fun bulkDeleteItems() {
        when (getLibraryTabId()) {
            LibraryTabId.BOOKMARKS -> view.showDeletionBookmarksDialog()
            else -> bulkDeleteIssues()
        }
    }

    /**
     * Only selected Downloaded issues are offered; the bookmark check picks which confirmation
     * dialog appears.
     */
    private fun bulkDeleteIssues() {
        val downloadedIssuesToDelete =
            getAllIssues()
                .filter { it.isSelected }
                .filter { it.downloadStatus == DownloadStatus.Downloaded }

        runTask(
            block = { hasAnyBookmark(downloadedIssuesToDelete) },
            onSuccess = {
                if (it) {
                    view.showBulkDeleteWithBookmarksDialog(downloadedIssuesToDelete)
                } else {
                    view.showBulkDeleteDialog(downloadedIssuesToDelete)
                }
                val libraryTabId = getLibraryTabId()
                libraryTracker.trackBulkDelete(libraryTabId)
                view.informParent()
            },
            onError = { error ->
                view.showUnexpectedError(error)
                view.informParent()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * After the service deletes, matching entries are removed from allItems, because bookmarks,
     * unlike issues, have no status to reset; bulk delete is tracked only for more than one
     * bookmark.
     */
    override fun deleteBookmarks(selectedBookmarks: List<BookmarkItem>) {
        view.showProgress()
        runTask(
            block = { bookmarksInteractor.deleteAllBookmarks(selectedBookmarks) },
            onSuccess = {
                view.onDeletionDone()
                view.hideProgress()
                if (selectedBookmarks.size > 1) {
                    libraryTracker.trackBulkDelete(LibraryTabId.BOOKMARKS)
                }
                val deletedBookmarks = selectedBookmarks.mapNotNull { bookmark ->
                    getAllItems().firstOrNull { it.isSamePublicationIssue(bookmark) } as BookmarkItem?
                }
                allItems = allItems.minus(deletedBookmarks)
                onItemsChanged()
                view.showMessage(
                    getDeletionMessage(LibraryTabId.BOOKMARKS, selectedBookmarks.size))
                view.informParent()
            },
            onError = { throwable ->
                view.showUnexpectedError(throwable)
                view.hideProgress()
                view.informParent()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Bookmark deletions use a plural string with the count as both quantity and argument; issue
     * deletions use the single text with names when exactly one was deleted, else the count text.
     */
    override fun getDeletionMessage(
        libraryTabId: LibraryTabId,
        totalIssueDeleted: Int,
        publicationName: String?,
        issueNumber: String?
    ): String {

        return when (libraryTabId) {
            LibraryTabId.BOOKMARKS -> {
                resourcesRepository.getQuantityString(
                    R.plurals.my_library_bookmarks_deletion_success,
                    totalIssueDeleted,
                    totalIssueDeleted
                )
            }
            else -> {
                if (totalIssueDeleted == 1) {
                    resourcesRepository.getFormattedString(
                        R.string.my_library_issue_single_deletion_success,
                        publicationName, issueNumber
                    )
                } else {
                    resourcesRepository.getFormattedString(
                        R.string.my_library_issue_multiple_deletion_success,
                        totalIssueDeleted
                    )
                }
            }
        }
    }

    /**
     * If the bookmark check fails, the plain delete dialog is shown, so deletion is still
     * possible.
     */
    override fun checkForIssueBookmarksWhenDeleteClicked(issue: IssueItem) {
        runTask(
            block = { calnovoSdkInteractor.hasBookmarks(issue.publicationId, issue.issueId) },
            onSuccess = { hasBookmarks ->
                if (hasBookmarks) {
                    view.showDeleteIssueWithBookmarksDialog(issue)
                } else {
                    view.showDeleteIssueDialog(issue)
                }
            },
            onError = {
                view.showDeleteIssueDialog(issue)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * One revoked issue is named, several are counted, and none shows nothing; a failure shows the
     * sync error.
     */
    internal fun checkRevokedIssues() {
        runTask(
            block = { issuesInteractor.updateRevokedIssues() },
            onSuccess = {
                if (it.size == 1) {
                    view.notifyIssueRevoked(it.first().name)
                } else if (it.size > 1) {
                    view.notifyIssuesRevoked(it.size)
                }
            },
            onError = { view.showSyncError() },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Hidden issues are reported with the same one/many/none rule as revoked ones.
     */
    internal fun checkHiddenIssues() {
        runTask(
            block = { issuesInteractor.updateHiddenIssues() },
            onSuccess = {
                if (it.size == 1) {
                    view.notifyIssueHidden(it.first().name)
                } else if (it.size > 1) {
                    view.notifyIssuesHidden(it.size)
                }
            },
            onError = { view.showSyncError() },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Returns the updated issue, or null when the id is not in the current filtered items.
     */
    internal fun updateIssueViewDownloadStatus(
        issueId: Int,
        downloadStatus: DownloadStatus,
        progress: Float? = null
    ): IssueItem? {
        val issueFound = getAllItems()
            .filterIsInstance<IssueItem>()
            .firstOrNull { it.issueId == issueId }
        issueFound?.apply {
            this.downloadStatus = downloadStatus
            // A null progress is stored as 0.
            this.progress = progress ?: 0f
            // Progress 0 or at least 100 counts as a settled state and runs the full refresh; 0.01
            // from a start or 37.5 from a tick only renders EmptyState.
            if (this.progress >= 100f || this.progress <= 0f) {
                onItemsChanged()
            } else {
                onItemsProgressChanged()
            }
        }
        return issueFound
    }

    /**
     * Cancellation is not an error here: it checks revoked and hidden issues and redraws the
     * current items; anything else renders an error state.
     */
    internal fun handleFetchIssuesException(e: Throwable) {
        when (e) {
            is CancellationException,
            is CalnovoErrorType.CancellationException -> {
                checkRevokedIssues()
                checkHiddenIssues()
                onItemsChanged()
            }
            else -> {
                onIssuesRequestError(e)
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun onIssuesRequestError(e: Throwable) {
        // A Calnovo network error maps to ServerError; every other exception maps to GeneralError.
        when (e) {
            is CalnovoException -> {
                when (e) {
                    is CalnovoErrorType.NetworkError -> {
                        render(LibraryViewState.ErrorState(errorType = ErrorType.ServerError))
                    }
                    else -> {
                        render(LibraryViewState.ErrorState(errorType = ErrorType.GeneralError))
                    }
                }
            }
            else -> {
                render(LibraryViewState.ErrorState(ErrorType.GeneralError))
            }
        }
    }

    private fun trackOpenIssueClickEvent(issueItem: IssueItem) {
        libraryTracker.trackOpenIssueClick(
            publicationId = issueItem.publicationId,
            issueId = issueItem.issueId,
            isCheckout = issueItem.isCheckout
        )
    }

    /**
     * A single delete goes through the bulk path with a one-element list.
     */
    override fun deleteIssue(issueItem: IssueItem, deleteBookmarks: Boolean) {
        deleteIssues(listOf(issueItem), deleteBookmarks)
    }

    private fun trackActionDeleteIssue(issue: IssueItem, deleteBookmarks: Boolean) {
        libraryTracker.trackActionDeleteIssue(
            publicationId = issue.publicationId,
            issueId = issue.issueId,
            deleteBookmarks = deleteBookmarks,
            isCheckout = issue.isCheckout
        )
    }

    private fun trackShowRenewPopup(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(publicationId, issueId)
    }

    private fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(publicationId, issueId)
    }

    private fun trackOpenBookmark(bookmarkItem: BookmarkItem) {
        libraryTracker.trackOpenBookmark(
            publicationId = bookmarkItem.publicationId,
            issueId = bookmarkItem.issueId,
            isCheckout = bookmarkItem.isCheckout,
            isPdf = bookmarkItem.isPdf,
            pageNumber = bookmarkItem.pdfIndex,
            articleId = bookmarkItem.storyId
        )
    }

    /**
     * Closes only the current screen, without a result.
     */
    fun goBackToMyLibrary() {
        navigator.closeScreen()
    }

    override fun onPublicationItemClicked(publicationTitle: String, publicationId: Int) {
        // The current tab id goes with the extras so the publication screen opens on the same tab.
        navigator.navigateToPublicationLibraryItems(
            BundleBuilder(
                "EXTRA_PUBLICATION_ID" to publicationId,
                "EXTRA_PUBLICATION_TITLE" to publicationTitle,
                "LIBRARY_TAB_ID_EXTRA" to getLibraryTabId()
            )
        )
    }

    /**
     * A synced library is fetched right away; otherwise the empty views are reset and the sync
     * service is bound, and its success callback runs the fetch.
     */
    private fun checkLibrarySync(fromCache: Boolean) {
        when {
            syncLibraryServiceRepository.isLibrarySynced() -> fetchLibraryItems(fromCache)
            else -> {
                restoreDefaultInitialState()
                createServiceIntent()
            }
        }
    }

    override fun goBackToShop() {
        navigator.navigateToHomeAndSelectShopTab()
    }

    /**
     * The listener is set before binding, so the connection callback has a receiver when it
     * arrives.
     */
    private fun createServiceIntent() {
        allItems = emptyList()
        render(LibraryViewState.SyncState(SyncStatus.SYNCING))
        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(SyncServiceConnectionListener(this))
        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    /**
     * After HideErrorDelayCoroutine finishes, the failed issue goes back to NotDownloaded, which
     * clears the error indicator.
     */
    internal fun launchHideErrorCoroutine(publicationId: Int, issueId: Int) {
        runTask(
            block = HideErrorDelayCoroutine(),
            onSuccess = {
                setNotDownloaded(publicationId, issueId)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Switches the issue to Downloaded; publicationId is not used in the lookup.
     */
    fun hideDownloadedIndicator(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(
            issueId,
            DownloadStatus.Downloaded
        )
    }

    /**
     * Matched by issueId alone; an id not in the current items changes nothing and does not
     * refresh.
     */
    fun setNotDownloaded(publicationId: Int, issueId: Int) {

        val issueToSetNotDownloaded = getAllItems()
            .filterIsInstance<IssueItem>()
            .firstOrNull { it.issueId == issueId }
        issueToSetNotDownloaded?.apply {
            downloadStatus = DownloadStatus.NotDownloaded
            onItemsChanged()
        }
    }

    /**
     * Drains the queue completely; each polled issue gets an SDK cancel and is marked
     * NotDownloaded.
     */
    override fun updateIssueAsCancelled() {
        while (itemsToDownloadList.size > 0) {
            val issueInQueue = itemsToDownloadList.poll()
            issueInQueue?.let {
                deleteIssue(it.issueId)
            }
        }
    }

    /**
     * The issue is marked NotDownloaded whether or not the SDK cancel succeeds.
     */
    override fun deleteIssue(issueId: Int) {
        runTask(
            block = { calnovoSdkInteractor.cancelDownload(issueId) },
            onSuccess = {
                updateIssueViewDownloadStatus(issueId, DownloadStatus.NotDownloaded)
            },
            onError = {
                updateIssueViewDownloadStatus(issueId, DownloadStatus.NotDownloaded)
            },
            dispatchers = coroutineDispatchers
        )
    }

    private fun areBookmarksSelected() = getAllBookmarks().any { it.isSelected }

    private fun areDownloadedItemsSelected() =
        getAllIssues()
            .filter { it.isSelected }
            .filter(filterDownloaded)
            .isNotEmpty()

    /**
     * Offered only on the issues and downloaded tabs; other tabs always answer false.
     */
    private fun areUnarchivedItemsSelected(): Boolean {
        if (getLibraryTabId() == LibraryTabId.ISSUES || getLibraryTabId() == LibraryTabId.DOWNLOADED) {
            return getAllIssues()
                .filter { it.isSelected }
                .filter(filterNotArchived)
                .isNotEmpty()
        }
        return false
    }

    /**
     * True only for 1 to MAX_DOWNLOADABLE_ITEMS selected NotDownloaded issues: 5 gives true, while
     * 0 or 21 give false.
     */
    private fun areItemsToDownloadSelected(): Boolean {
        return getAllIssues()
            .filter { it.isSelected }
            .filter { it.downloadStatus == DownloadStatus.NotDownloaded }
            .size in (1..MAX_DOWNLOADABLE_ITEMS)
    }

    /**
     * Offered only on the archived and downloaded tabs.
     */
    private fun areArchivedItemsSelected(): Boolean {
        if (getLibraryTabId() == LibraryTabId.ARCHIVED || getLibraryTabId() == LibraryTabId.DOWNLOADED) {
            return getAllIssues()
                .filter { it.isSelected }
                .filter(filterArchived)
                .isNotEmpty()
        }
        return false
    }


    /**
     * Sets progress to 0.01 rather than 0, so updateIssueViewDownloadStatus takes the light
     * progress path and the issue shows as started.
     */
    private inner class OnIssueStartedCoroutine(
        presenter: LibraryPresenter,
        private val issueId: Int,
        private val publicationId: Int
    ) : suspend () -> Unit {
        /**
         * The status changes on the main dispatcher; tracking runs afterwards, outside that
         * context.
         */
        override suspend fun invoke() {
            withContext(coroutineDispatchers.main) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    0.01f
                )
            }

            libraryTracker.trackActionDownloadStarted(publicationId, issueId)
        }
    }

    /**
     * Progress 0 with InProgress makes updateIssueViewDownloadStatus run the full refresh.
     */
    private inner class OnIssueStoppedCoroutine(
        presenter: LibraryPresenter,
        private val issueId: Int,
        private val publicationId: Int
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            withContext(coroutineDispatchers.main) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    0.0f
                )
            }

            libraryTracker.trackActionDownloadStopped(publicationId, issueId)
        }
    }

    private inner class OnPauseCoroutine(
        presenter: LibraryPresenter,
        private val issueId: Int
    ) : suspend () -> Any? {
        override suspend fun invoke(): Any? =
            withContext(coroutineDispatchers.main) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    0.0f
                )
            }
    }

    /**
     * A progress tick means the download is proceeding, so any open mobile-data dialog is
     * dismissed in the same main-dispatcher block.
     */
    private inner class OnProgressChangedCoroutine(
        presenter: LibraryPresenter,
        private val issueId: Int,
        private val issuePercent: Float
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            withContext(coroutineDispatchers.main) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    issuePercent
                )
                view.dismissForbiddenDialogError()
            }
        }
    }

    private inner class OnIssueCompletedCoroutine(
        presenter: LibraryPresenter,
        private val issueItem: AtomicReference<IssueItem?>,
        private val issueId: Int
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            withContext(coroutineDispatchers.main) {
                // Holds the updated issue, or null, for onIssueCompleted's callbacks to read.
                issueItem.set(updateIssueViewDownloadStatus(issueId, DownloadStatus.JustDownloaded))
            }

            // Keeps the JustDownloaded state on screen for three seconds before onSuccess marks
            // the issue Downloaded.
            delay(3000L)
        }
    }

    internal inner class OnErrorCoroutine(
        internal val presenter: LibraryPresenter,
        private val publicationId: Int,
        internal val issueId: Int
    ) : suspend () -> Unit {
        /**
         * The delayed reset to NotDownloaded is started first, then the immediate status update
         * runs on the main dispatcher.
         */
        override suspend fun invoke() {
            launchHideErrorCoroutine(publicationId, issueId)

            withContext(coroutineDispatchers.main) { UpdateDownloadStatusCoroutine(this@OnErrorCoroutine)() }

            libraryTracker.trackActionDownloadStopped(publicationId, issueId)
        }
    }

    /**
     * Once the service connects, registers handlers: error shows the sync error, success shows
     * synced and starts a fetch, and a started sync clears the items.
     */
    inner class SyncServiceConnectionListener(presenter: LibraryPresenter) :
        SyncServiceConnectedListener {
        override fun onSyncServiceConnected() {
            syncLibraryServiceRepository.setOnSyncErrorListener(object : OnSyncErrorListener {
                override fun onSyncError() {
                    render(LibraryViewState.SyncState(SyncStatus.ERROR))
                }
            })
            syncLibraryServiceRepository.setOnSyncSuccessListener(object : OnSyncSuccessListener {
                override fun onSyncSuccess() {
                    render(LibraryViewState.SyncState(SyncStatus.SYNCED))
                    fetchLibraryItems()
                }
            })
            syncLibraryServiceRepository.setOnSyncStartedListener(object : OnSyncStartedListener {
                override fun onSyncStarted() {
                    // Clearing first means no stale items can be shown or selected while the sync
                    // runs.
                    allItems = emptyList()
                    render(LibraryViewState.SyncState(SyncStatus.SYNCING))
                }
            })
        }
    }

    companion object {
        /**
         * Maximum number of downloadable items.
         */
        private const val MAX_DOWNLOADABLE_ITEMS = 20
    }
}
