/*
 * Turns library UI events into EventTracker calls, building each event's parameters as a
 * SparseArray keyed by string resource ids. Each value is either a stringified id or text that
 * getEventName resolves from another resource id, so the tracker supplies the final wording.
 * Private helpers hold the repeated pieces: the tab-to-name mapping, the publication and issue
 * pair, and the bulk-action parameters. Every method builds a fresh array on each call, so events
 * share no state beyond the injected tracker.
 */
package com.calnovo.baseapplication.analytics.library

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId

/**
 * Each method sends at most one event, except trackActionOnPageChanged, which sends a screen view
 * and then an action.
 */
class LibraryAnalyticsTrackerImpl(private val calnovoAnalyticsRepository: EventTracker) :
    LibraryAnalyticsTracker {
    override fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        // Keys are resource ids rather than strings, and the order of put calls does not matter
        // because SparseArray keeps its keys sorted.
        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_issue_id,  issueId.toString())
        bundle.put(R.string.an_param_publication_id,  publicationId.toString())
        calnovoAnalyticsRepository.trackAction(R.string.an_click_renew_sub_button, bundle)
    }
    /**
     * This method is not on the interface, so only callers holding the concrete class can send the
     * renew-popup event. It carries the same two parameters as the renew click.
     */
    fun trackShowRenewPopup(publicationId: Int, issueId: Int) {
        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_issue_id,  issueId.toString())
        bundle.put(R.string.an_param_publication_id,  publicationId.toString())
        calnovoAnalyticsRepository.trackAction(R.string.an_event_renew_sub_popup, bundle)
    }

    override fun trackOpenIssueClick(publicationId: Int, issueId: Int, isCheckout: Boolean) {
        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_publication_id,  publicationId.toString())
        bundle.put(R.string.an_param_issue_id,  issueId.toString())
        // Access type is sent as resolved text: checkout when isCheckout is true, otherwise
        // entitlement. trackOpenBookmark and trackActionDeleteIssue repeat the same rule.
        bundle.put(
            R.string.an_param_access_type,
            if (isCheckout) calnovoAnalyticsRepository.getEventName(R.string.an_value_access_type_checkout)
            else calnovoAnalyticsRepository.getEventName(R.string.an_value_access_type_entitlement)
        )

        // This event goes through trackClick rather than trackAction, unlike every other event in
        // this class.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_library_issue, bundle)
    }

    override fun trackActionSelectAll(libraryTabId: LibraryTabId) {
        val bundle = SparseArray<String>()

        // Here the tab is reported under the source-screen key. Page changes and bulk actions
        // report the same value under the library-tab key.
        bundle.put(
            R.string.an_param_source_screen,
            analyticsStringEventForActionMode(libraryTabId)
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_select_all, bundle)
    }

    override fun trackOpenBookmark(
        publicationId: Int,
        issueId: Int,
        isCheckout: Boolean,
        isPdf: Boolean,
        pageNumber: Int?,
        articleId: Int?
    ) {
        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_publication_id,  publicationId.toString())
        bundle.put(R.string.an_param_issue_id,  issueId.toString())
        bundle.put(
            R.string.an_param_access_type,
            if (isCheckout) calnovoAnalyticsRepository.getEventName(R.string.an_value_access_type_checkout)
            else calnovoAnalyticsRepository.getEventName(R.string.an_value_access_type_entitlement)
        )
        // Only one locator is sent: the page number for PDF bookmarks, the article id otherwise. A
        // null value is stored as a null entry under its key rather than left out.
        if (isPdf) {
            bundle.put(R.string.zsdk_an_param_page_number, pageNumber?.toString())
            // Bookmark type values are literal strings and are not resolved through getEventName,
            // unlike access type.
            bundle.put(R.string.an_param_bookmark_type, "PDF")
        } else {
            bundle.put(R.string.an_param_article_id, articleId?.toString())
            bundle.put(R.string.an_param_bookmark_type, "Article")
        }

        calnovoAnalyticsRepository.trackAction(R.string.an_action_bookmarks_open, bundle)
    }

    override fun trackActionOnPageChanged(libraryTabId: LibraryTabId) {
        val analyticsScreenForActionMode =
            analyticsScreenForActionMode(libraryTabId)
        // The screen view uses the raw resource id from analyticsScreenForActionMode. The action
        // below uses resolved text from analyticsStringEventForActionMode.
        calnovoAnalyticsRepository.trackScreen(R.string.an_more, analyticsScreenForActionMode)

        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_library_tab, analyticsStringEventForActionMode(libraryTabId))
        calnovoAnalyticsRepository.trackAction(R.string.an_action_open_library, bundle)
    }

    override fun trackSearchAction() {
        // This event is sent without any parameter array.
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_search_issues)
    }

    override fun trackActionStartEditActionMode(
        libraryTabId: LibraryTabId,
        fromLongPress: Boolean
    ) {
        val bundle = SparseArray<String>()

        bundle.put(
            R.string.an_param_source_screen,
            analyticsStringEventForActionMode(libraryTabId)
        )

        // Records whether selection mode was entered by long press or from the top bar, as
        // resolved text.
        bundle.put(
            R.string.an_action_accessvia,
            if (fromLongPress)
                calnovoAnalyticsRepository.getEventName(R.string.an_action_edit_from_longpress)
            else
                calnovoAnalyticsRepository.getEventName(R.string.an_action_edit_from_topbar)
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_selection_mode, bundle)
    }

    override fun trackBulkArchive(libraryTabId: LibraryTabId) {
        // All four bulk methods send the same event id. Only the bulk type parameter built by
        // getBulkTrackingParams tells them apart.
        calnovoAnalyticsRepository.trackAction(
            R.string.an_click_bulk_action,
            getBulkTrackingParams(
                R.string.an_action_type_archive,
                libraryTabId
            )
        )
    }

    override fun trackBulkDelete(libraryTabId: LibraryTabId) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_click_bulk_action,
            getBulkTrackingParams(R.string.an_action_type_delete, libraryTabId)
        )
    }

    override fun trackBulkUnarchive(libraryTabId: LibraryTabId) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_click_bulk_action,
            getBulkTrackingParams(
                R.string.an_action_type_unarchive,
                libraryTabId
            )
        )
    }

    override fun trackBulkDownload(libraryTabId: LibraryTabId) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_click_bulk_action,
            getBulkTrackingParams(
                R.string.an_action_type_download,
                libraryTabId
            )
        )
    }

    override fun trackActionDeleteIssue(
        publicationId: Int,
        issueId: Int,
        deleteBookmarks: Boolean,
        isCheckout: Boolean
    ) {
        val accessType =
            if (isCheckout) calnovoAnalyticsRepository.getEventName(R.string.an_value_access_type_checkout)
            else calnovoAnalyticsRepository.getEventName(R.string.an_value_access_type_entitlement)

        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_issue_id, issueId.toString())
        bundle.put(R.string.an_param_publication_id, publicationId.toString())
        bundle.put(R.string.an_param_access_type, accessType)
        // The flag is sent as the text "true" or "false".
        bundle.put(R.string.an_param_delete_bookmarks, deleteBookmarks.toString())

        calnovoAnalyticsRepository.trackAction(R.string.an_action_delete_issue, bundle)
    }

    /**
     * The three download events share getTrackingMapFrom, so each carries only the publication and
     * issue ids.
     */
    override fun trackActionDownloadStarted(publicationId: Int, issueId: Int) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_download_start,
            getTrackingMapFrom(publicationId, issueId)
        )
    }

    override fun trackActionDownloadFinished(publicationId: Int, issueId: Int) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_download_finished,
            getTrackingMapFrom(publicationId, issueId)
        )
    }

    override fun trackActionDownloadStopped(publicationId: Int, issueId: Int) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_download_queued,
            getTrackingMapFrom(publicationId, issueId)
        )
    }

    /**
     * This when has no else branch, so adding a LibraryTabId value stops compilation until it is
     * mapped here and in analyticsStringEventForActionMode. It returns the resource id unresolved,
     * because trackScreen takes an id; for example, ISSUES gives an_read_library.
     */
    private fun analyticsScreenForActionMode(it: LibraryTabId) = when (it) {
        LibraryTabId.ISSUES -> R.string.an_read_library
        LibraryTabId.BOOKMARKS -> R.string.an_read_bookmarks
        LibraryTabId.ARCHIVED -> R.string.an_read_archived
        LibraryTabId.DOWNLOADED -> R.string.an_read_downloaded
    }

    /**
     * Resolves the tab's event name through the tracker; for example, ISSUES gives the text for
     * an_event_magazines. Select-all, selection mode, page change and the bulk actions all use the
     * result as a parameter value.
     */
    private fun analyticsStringEventForActionMode(it: LibraryTabId) =
        calnovoAnalyticsRepository.getEventName(
            when (it) {
                LibraryTabId.ISSUES -> R.string.an_event_magazines
                LibraryTabId.BOOKMARKS -> R.string.an_event_bookmarks
                LibraryTabId.ARCHIVED -> R.string.an_event_archived
                LibraryTabId.DOWNLOADED -> R.string.an_event_downloaded
            }
        )

    /**
     * Returns a new array on each call, holding both ids as decimal strings; for example,
     * publication 12 and issue 345 become "12" and "345".
     */
    private fun getTrackingMapFrom(publicationId: Int, issueId: Int): SparseArray<String> {
        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_publication_id, publicationId.toString())
        bundle.put(R.string.an_param_issue_id, issueId.toString())
        return bundle
    }

    override fun trackSorting(sorting: SortField) {
        // Each known SortField is checked by equality, and any other value sends no event.
        // AddedDateSort maps to the purchase-date event.
        if (sorting == SortField.PublishDateSort) {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_group_by_date)
        } else if (sorting == SortField.TitleSort) {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_group_by_title)
        } else if (sorting == SortField.AddedDateSort){
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_sort_by_purchase_date)
        }
    }

    private fun getBulkTrackingParams(actionType: Int, libraryTabId: LibraryTabId): SparseArray<String> {
        val bundle = SparseArray<String>()
        // actionType is a resource id resolved to text here; for example, trackBulkDelete passes
        // an_action_type_delete.
        bundle.put(R.string.an_param_bulk_type, this.calnovoAnalyticsRepository.getEventName(actionType))
        bundle.put(
            R.string.an_param_library_tab,
            analyticsStringEventForActionMode(libraryTabId)
        )
        return bundle
    }
}
