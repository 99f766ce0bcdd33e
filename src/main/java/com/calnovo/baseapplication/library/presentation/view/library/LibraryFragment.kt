/*
 * Runs the library screen: a tabbed ViewPager of LibraryItemsFragment pages, one per tab id from
 * the "EXTRA_LIBRARY_TABS" argument, all driven by an injected presenter. The presenter pushes
 * LibraryViewState values into render and calls the view callbacks for empty pages, dialogs,
 * snackbars and notifications. The fragment sends user actions back to the presenter: menu items,
 * search, sort, bulk edit and per-item archive, delete and download. The order of setup matters:
 * onCreate injects the presenter before anything reads it, and onActivityCreated builds the pager
 * but attaches page listeners and loads data only once the adapter holds every page. Open dialogs
 * are recorded as flags in onPause, written in onSaveInstanceState and read back in
 * onViewStateRestored, and EventBus registration follows resume, pause and menu visibility.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.DataSetObserver
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsListener
import com.calnovo.baseapplication.base.presentation.view.SelectAllView
import com.calnovo.baseapplication.binding.FragmentLibraryBinding
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.presentation.notification.IssueNotifier
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.LibraryItem
import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.injection.component.DaggerLibraryFragmentComponent
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.LibraryModule
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.library.presentation.view.EmptyLibraryView
import com.calnovo.baseapplication.library.presentation.view.LibraryItemsView
import com.calnovo.baseapplication.library.presentation.view.LibrarySortListener
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.MyLibraryView
import com.calnovo.baseapplication.library.presentation.view.adapter.LibraryPagerAdapter
import com.calnovo.baseapplication.library.presentation.view.custom.LibraryActionModeCallback
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager
import com.calnovo.baseapplication.library.presentation.view.event.DeletionDoneEvent
import com.calnovo.baseapplication.library.presentation.view.library.LibraryItemsFragment
import com.calnovo.baseapplication.library.presentation.view.library.LibrarySearchViewActionsListener
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.library.LibraryViewState
import com.calnovo.baseapplication.library.presentation.view.library.SyncStatus
import com.calnovo.baseapplication.library.presentation.view.library.ErrorType
import com.calnovo.sdk.presentation.content.event.ExpiredIssuesDeletedEvent
import com.calnovo.sdk.presentation.reader.event.BookmarkEvent
import common.kit.android.ui.extensions.addOnPageChangeListener
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.gone
import f.k.d.c.ui.hide
import common.kit.android.ui.extensions.isExpanded
import f.k.d.c.ui.show
import f.k.d.c.ui.showProgress
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Implements the presenter-facing view interfaces and the listener interfaces of its child pages,
 * the sort sheet, the select-all bar, the action mode callback and the forbidden-download dialog,
 * so every one of those callbacks arrives here and is mostly handed straight on to the presenter.
 */
class LibraryFragment :
    BaseBindingFragment<FragmentLibraryBinding>(),
    LibraryView,
    DialogInterface.OnCancelListener,
    MyLibraryView,
    LibrarySearchViewActionsListener,
    LibrarySortListener,
    SelectAllView.OnSelectAllListener,
    LibraryActionModeCallback.LibraryActionModeListener,
    ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener,
    NetworkChangeListener,
    IssueOptionsListener {

    /**
     * Assigned by setupComponent in onCreate; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var injectedPresenter: LibraryItemsView

    /**
     * Used only by the notifyIssue* callbacks to post hidden or revoked issue notifications.
     */
    @Inject
    lateinit var pushNotificationManager: IssueNotifier

    /**
     * Log tag, read only by showUnexpectedError.
     */
    private val TAG: String = LibraryFragment::class.java.simpleName

    /**
     * Found in the activity's layout, not this fragment's view, in onActivityCreated;
     * collapsingToolbarScroll throws if it runs before that assignment.
     */
    private lateinit var collapsingToolbar: CollapsingToolbarLayout

    /**
     * Evaluated once from the arguments; when true, loadLibrary passes the publication id and
     * refreshIsGroupingByPublication leaves page grouping untouched.
     */
    private val isInPublicationDetail: Boolean by lazy { arguments?.containsKey("EXTRA_PUBLICATION_ID") == true }

    /**
     * Built on first access by passing DeleteDialog(this) as the lazy initializer, then reused;
     * showDeleteDialogFor and showDeletionBookmarksDialog both reset its message and positive
     * button before each show.
     */
    private val deletionDialog: AlertDialog? by lazy(DeleteDialog(this))
    /**
     * showRemoveCheckoutDialogFor replaces only the positive button, so every other setting comes
     * from the initializer.
     */
    private val removeCheckoutDialog: AlertDialog? by lazy(RemoveCheckoutDialog(this))
    /**
     * Kept as a builder so showCheckoutExpiredMessage can bind a positive button with fresh ids
     * and create a new dialog on each call; if there is no activity at first read, null is cached
     * for the fragment's lifetime.
     */
    private val renewExpiredCheckoutDialogBuilder: AlertDialog.Builder? by lazy {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(R.string.expired_checkout_message)
            builder.setNegativeButton(R.string.cancel, null)
            builder
        }
    }
    /**
     * Message and both buttons are reset by showBulkDeleteDialog on every call.
     */
    private val bulkDeletionDialog: AlertDialog? by lazy(BulkDeleteDialog(this))
    /**
     * Shared by the single-issue and bulk delete-with-bookmarks flows; each one resets title,
     * message and all three buttons before showing it.
     */
    private val bookmarkDeletionDialog: AlertDialog? by lazy(BookmarkDeleteDialog(this))

    /**
     * Looked up by tag on every read instead of being cached, so it also finds a sheet restored
     * after recreation; null when no sheet is attached or no activity exists.
     */
    private val sortBottomSheet: LibrarySortBottomSheet?
        get() = activity?.supportFragmentManager?.findFragmentByTag(LibrarySortBottomSheet.TAG) as? LibrarySortBottomSheet

    /**
     * Issue targeted by the pending single delete or remove-checkout dialog, stored so
     * onSaveInstanceState can write it to the bundle.
     */
    private var currentDeleteIssueItem: IssueItem? = null

    // Flags read by the dialog initializers to know whether a dialog must be restored
    internal var restoreDeleteDialogState: Boolean = false
    /**
     * Set by onPause when the remove-checkout dialog was showing; onSaveInstanceState saves the
     * item only if this flag is set and an item exists.
     */
    internal var restoreRemoveCheckoutDialogState: Boolean = false
    /**
     * Filled in onViewStateRestored from the saved bulk-delete value.
     */
    internal var restoreBulkDeleteDialog: Boolean = false
    /**
     * Set by onPause for the bookmark deletion dialog; onSaveInstanceState writes its keys even
     * when currentDeleteIssueItem is null.
     */
    internal var restoreDeleteBookmarksDialog: Boolean = false
    /**
     * onDismissLibrarySort clears it, so a sheet the user closed is not saved as open.
     */
    private var restoreFilterDialogState: Boolean = false
    /**
     * Set in onPause and saved as "SHOW_BULK_DELETE_DIALOG"; on restore that key is read into
     * restoreBulkDeleteDialog.
     */
    private var restoreBulkDeleteDialogState: Boolean = false

    /**
     * Created in setUpViewPager; null before onActivityCreated, which makes
     * doOnAdapterCompletedRenderingFragments a no-op.
     */
    internal var pagerAdapter: LibraryPagerAdapter? = null
    /**
     * Only the latest observer is held, so a new wait unregisters the previous one and an earlier
     * onCompleted cannot fire as well.
     */
    private var adapterDataSetObserver: DataSetObserver? = null

    /**
     * Read back from "SORTING_SELECTED"; its default equals the fallback onSaveInstanceState
     * writes when no sort sheet exists.
     */
    private var sortingSelectedValue: Int = SortField.PublishDateSort.value
    /**
     * Saved as "SELECTED_ITEMS", copied into an ArrayList because Bundle.putIntegerArrayList
     * requires that type.
     */
    private var selectedIssuesIds: List<Int> = ArrayList()
    /**
     * Non-null from enableEditMode until the mode is finished; the set*MenuItemEnabled helpers do
     * nothing while it is null.
     */
    private var editActionMode: ActionMode? = null
    /**
     * Replaced with a new callback on each enableEditMode, so the menu item states belong to the
     * tab active at that moment.
     */
    private var multipleSelectionModeListener: LibraryActionModeCallback? = null
    /**
     * Reassigned in configureMenuItems on every menu preparation; clearSearchView and the search
     * menu branch read it.
     */
    private var searchView: SearchView? = null
    /**
     * Acts as a guard: a new forbidden dialog is shown only while this is null, and onDialogClosed
     * or dismissForbiddenDialogError reset it.
     */
    private var forbiddenDownloadDialog: ForbiddenDownloadDialogFragment? = null
    /**
     * The !! throws NullPointerException if the tabs argument is missing; tabs with a null id are
     * dropped, so the list index equals the pager position. Example: tabs ISSUES, null, BOOKMARKS
     * give [ISSUES, BOOKMARKS], and position 1 is BOOKMARKS.
     */
    private val fragmentKeys: List<LibraryTabId> by lazy {
        arguments?.getParcelableArrayList<LibraryTab>("EXTRA_LIBRARY_TABS")!!
            .mapNotNull { it.id }
    }
    /**
     * With a single tab, showTabsIfNeeded keeps the tab strip hidden.
     */
    private val areTabsEnabled: Boolean by lazy {
        fragmentKeys.size > 1
    }

    /**
     * Exposes the injected instance through the presenter property that the view interfaces
     * declare.
     */
    public override val presenter: LibraryItemsView
        get() = injectedPresenter

    /**
     * Appends the inflated binding to the list supplied by BaseBindingFragment; the binding and
     * unsafeBinding values used in this class come from that base.
     */
    override fun attachBinding(
        list: MutableList<FragmentLibraryBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list += FragmentLibraryBinding.inflate(layoutInflater, container, attachToRoot)
    }

    /**
     * The window draws a statusBarColor only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the
     * flag is added first; without an activity or context nothing changes.
     */
    private fun changeStatusBarColor(color: Int) {
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this@LibraryFragment.context?.let { safeContext ->
                statusBarColor = ContextCompat.getColor(safeContext, color)
            }
        }
    }

    /**
     * Used for ErrorType.NetworkError: hides the tab strip and pager, then asks each existing page
     * to clear its content.
     */
    private fun clear() {
        binding.libraryTabLayout.hide()
        binding.libraryViewPager.hide()
        getFragments().forEach { it.clear() }
    }

    /**
     * Acts only on an expanded search view; clicking the close button runs the
     * SearchCollapseClickListener installed in configureMenuItems, and then search is switched off
     * in the presenter. The cast throws if the layout has no search_close_btn.
     */
    private fun clearSearchView() {
        if (searchView != null && searchView?.isIconified == false) {
            val view = searchView?.findViewById<View>(R.id.search_close_btn) as ImageView
            view.performClick()
            presenter.toggleSearchAction(shouldEnableSearch = false)
        }
    }

    /**
     * SCROLL plus ENTER_ALWAYS lets the toolbar collapse with the list and return on any downward
     * scroll; a flags value of 0 pins it in place. The existing layoutParams object is changed,
     * not reassigned.
     */
    private fun collapsingToolbarScroll(canScroll: Boolean = true) {
        val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        if (canScroll) {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            params.scrollFlags = 0
        }
    }

    /**
     * TitleSort disables the edit action and PublishDateSort or AddedDateSort enable it; any other
     * sort leaves the item as it was. Grouping is refreshed either way, so a switch to TitleSort
     * also turns on grouping by publication.
     */
    private fun configureEditModeEnableConfig(item: MenuItem) {
        if (presenter.sortingSelected == SortField.TitleSort) {
            item.isEnabled = false
            setEditModeIcon(item, false)
        } else if (presenter.sortingSelected == SortField.PublishDateSort || presenter.sortingSelected == SortField.AddedDateSort) {
            item.isEnabled = true
            setEditModeIcon(item, true)
        }
        refreshIsGroupingByPublication()
    }

    /**
     * Reached through onPrepareOptionsMenu, so every invalidateOptionsMenu call reapplies the edit
     * state, the search view setup and the filter and edit visibility.
     */
    private fun configureMenuItems(menu: Menu) {
        val filterAction = menu.findItem(R.id.filter_action)
        val editAction = menu.findItem(R.id.edit_action)
        val editItem = menu.findItem(R.id.edit_action)
        configureEditModeEnableConfig(editItem)
        val searchItem = menu.findItem(R.id.search_action)
        searchItem?.let { safeSearchItem ->
            searchView = safeSearchItem.actionView as? SearchView
            searchView?.let { safeSearchView ->
                safeSearchView.initializeForLibrary(
                    menu = menu,
                    searchHintTextId = R.string.search_library_hint,
                    filterFunc = { searchQuery -> executeSearch(searchQuery) },
                    librarySearchViewActionsListener = this)
                // A non-empty query, for example one kept by the presenter across recreation,
                // reopens the search view with that text and hides filter and edit while search is
                // shown.
                if (presenter.searchQuery.isNotEmpty()) {
                    // Below API 24 the expansion is posted to run after the current message
                    // instead of inline during menu preparation.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                        safeSearchView.post({
                            expandActionView(safeSearchItem, presenter.searchQuery)
                        })
                    } else {
                        expandActionView(safeSearchItem, presenter.searchQuery)
                    }
                    filterAction?.isVisible = false
                    editAction?.isVisible = false
                } else {
                    filterAction?.isVisible = true
                    editAction?.isVisible = true
                }

                // The close button gets a listener that receives the menu, the search item and
                // both action items, so collapsing goes through SearchCollapseClickListener
                // instead of the default behaviour.
                val searchCloseButton = safeSearchView.findViewById<View>(R.id.search_close_btn) as ImageView
                val collapseClickListener = SearchCollapseClickListener(safeSearchView, this,
                    menu, safeSearchItem, filterAction, editAction)
                searchCloseButton.setOnClickListener(collapseClickListener)
            }
        }
        // Search stays visible whatever the query state.
        searchItem?.isVisible = true
    }

    // Runs onCompleted once the adapter holds a fragment for every library tab
    private fun doOnAdapterCompletedRenderingFragments(onCompleted: () -> Unit) {
        // If the adapter already reports completion, onCompleted runs synchronously inside this
        // call.
        pagerAdapter?.let { safePagerAdapter ->
            if (safePagerAdapter.isCompleted()) {
                onCompleted()
            } else {
                adapterDataSetObserver?.let { safeAdapterDataSetObserver ->
                    safePagerAdapter.unregisterDataSetObserver(safeAdapterDataSetObserver)
                }
                // onChanged fires on every notifyDataSetChanged; onCompleted runs only when the
                // page count equals the key count. Example: with 3 keys and counts 1, 2, 3, it
                // runs at 3. The observer stays registered, so a later change that keeps the count
                // at 3 runs it again.
                val newAdapterDataSetObserver = object : DataSetObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        if (pagerAdapter?.count == fragmentKeys.size) {
                            onCompleted()
                        }
                    }
                }
                adapterDataSetObserver = newAdapterDataSetObserver
                safePagerAdapter.registerDataSetObserver(newAdapterDataSetObserver)
            }
        }
    }

    /**
     * Passed as filterFunc to the search view; setting the presenter's searchQuery property is the
     * only step here.
     */
    internal fun executeSearch(searchQuery: String) {
        presenter.searchQuery = searchQuery
    }

    /**
     * setQuery with submit = false fills the field without submitting it, and clearFocus keeps the
     * restored search from taking focus.
     */
    private fun expandActionView(searchItem: MenuItem, searchQuery: String) {
        (searchItem.actionView as? SearchView)?.let { searchView ->
            searchItem.expandActionView()
            searchView.setQuery(searchQuery, false)
            searchView.clearFocus()
        }
    }

    /**
     * These four flags read false whenever no action mode callback exists.
     */
    private val archiveMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isArchiveMenuItemEnabled == true

    private val deleteMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isDeleteMenuItemEnabled == true

    private val downloadMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isDownloadMenuItemEnabled == true

    /**
     * Reads the adapter from the ViewPager instead of the pagerAdapter field; it returns null once
     * the view binding is gone.
     */
    private fun getFragment(key: LibraryTabId): LibraryItemsFragment? {
        val fragmentPagerAdapter = unsafeBinding?.libraryViewPager?.adapter as? LibraryPagerAdapter
        return fragmentPagerAdapter?.getFragment(key)
    }

    /**
     * Keys without a created page are skipped, so before the adapter is complete every forEach
     * over this list reaches fewer pages.
     */
    private fun getFragments(): List<LibraryItemsFragment> {
        return fragmentKeys.mapNotNull { key ->
            return@mapNotNull getFragment(key)
        }
    }

    private val unarchiveMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isUnarchiveMenuItemEnabled == true

    private fun hideLoading() {
        getFragments().forEach { it.hideLoading() }
    }

    private fun hideSyncInProgress() {
        binding.librarySyncView.hide()
    }

    /**
     * A null lazy dialog counts as not visible.
     */
    private fun isBookmarkDeletionDialogVisible(): Boolean {
        return bookmarkDeletionDialog?.isShowing ?: false
    }

    private fun isBulkDeletionDialogVisible(): Boolean {
        return bulkDeletionDialog?.isShowing ?: false
    }

    private fun isDeletionDialogVisible(): Boolean {
        return deletionDialog?.isShowing ?: false
    }

    private fun isRemoveCheckoutDialogVisible(): Boolean {
        return removeCheckoutDialog?.isShowing ?: false
    }

    /**
     * Checks the bottom sheet fragment's own visibility; no sheet means false.
     */
    private fun isSortDialogVisible(): Boolean {
        return sortBottomSheet?.isVisible ?: false
    }

    /**
     * Invalidating the menu reruns configureMenuItems. Bundle.getInt returns 0 for a missing key,
     * so takeIf keeps the publication id only when the key exists and passes null otherwise.
     */
    private fun loadLibrary(fetchFromCloudFirst: Boolean) {
        activity?.invalidateOptionsMenu()
        presenter.loadMyLibrary(
            publicationId = arguments?.getInt("EXTRA_PUBLICATION_ID")
                .takeIf { arguments?.containsKey("EXTRA_PUBLICATION_ID") == true },
            shouldForceNetwork = fetchFromCloudFirst)
    }

    private fun onNetworkError() {
        getFragments().forEach { it.onNetworkError() }
    }

    private fun onUnexpectedError() {
        getFragments().forEach { it.onUnexpectedError() }
    }

    /**
     * ActionMode.invalidate makes the callback prepare its menu again, so the title and item
     * states are refreshed together.
     */
    private fun refreshBulkModeTitle() {
        editActionMode?.let { safeEditActionMode ->
            safeEditActionMode.title = presenter.getBulkModeTitle()
            safeEditActionMode.invalidate()
        }
    }

    /**
     * Has no effect while no action mode is active, even if the callback object still exists; the
     * same holds for the other three setters.
     */
    private fun setArchiveMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.let { safeMultipleSelectionModeListener ->
                safeMultipleSelectionModeListener.setArchiveMenuItemEnabled(enabled)
            }
            it.invalidate()
        }
    }

    /**
     * Pins the toolbar when the current page implements EmptyLibraryView and reports empty, and
     * lets it scroll in every other case, including a position with no page yet. Example: 3 pages,
     * position 1 and that page empty give canScroll = false. Without a binding the position is
     * null and nothing changes.
     */
    private fun setCollapsingToolbar() {
        getViewPagerPosition()?.toInt()?.let { position ->
            if (getFragments().size > position) {
                val view: Any? = getFragments().get(position)
                if (view is EmptyLibraryView) {
                    if (view.isEmptyLibrary()) {
                        collapsingToolbarScroll(false)
                        return
                    }
                }
            }
            collapsingToolbarScroll(true)
        }
    }

    private fun setDeleteMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.let { safeMultipleSelectionModeListener ->
                safeMultipleSelectionModeListener.setDeleteMenuItemEnabled(enabled)
            }
            it.invalidate()
        }
    }

    private fun setDownloadMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.let { safeMultipleSelectionModeListener ->
                safeMultipleSelectionModeListener.setDownloadMenuItemEnabled(enabled)
            }
            it.invalidate()
        }
    }

    /**
     * The icon is set only while a context exists; it switches between enabled and disabled
     * drawables to match isEnabled.
     */
    private fun setEditModeIcon(editItem: MenuItem?, isEnabled: Boolean) {
        context?.let {
            val icon = if (isEnabled) {
                R.drawable.ic_action_edit_enabled
            } else {
                R.drawable.ic_action_edit_disabled
            }
            editItem?.setIcon(icon)
        }
    }

    /**
     * Each page receives the presenter data set that matches its tab id, so pages not on screen
     * are refreshed too.
     */
    private fun setFragmentsDataSets() {
        getFragments().forEach { fragment ->
            when (fragment.libraryTabId) {
                LibraryTabId.ISSUES -> fragment.setDataSet(dataSet = presenter.getDataSet())
                LibraryTabId.DOWNLOADED -> fragment.setDataSet(dataSet = presenter.getDownloadedDataSet())
                LibraryTabId.ARCHIVED -> fragment.setDataSet(dataSet = presenter.getArchivedDataSet())
                LibraryTabId.BOOKMARKS -> fragment.setDataSet(dataSet = presenter.getBookmarksDataSet())
            }
        }
    }

    /**
     * Must run after the pages exist, which is why it is called in the adapter-completed callback
     * and again after the adapter restores its pages.
     */
    private fun setFragmentsListeners() {
        getFragments().forEach { fragment ->
            fragment.setLibraryIssuesListener(this)
            fragment.setLibraryBulkActionsListener(this)
            fragment.setIssueOptionsListener(this)
        }
    }

    private fun setUnarchiveMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.let { safeMultipleSelectionModeListener ->
                safeMultipleSelectionModeListener.setUnarchiveMenuItemEnabled(enabled)
            }
            it.invalidate()
        }
    }

    /**
     * Called once from onActivityCreated; the adapter receives the tab titles resource and the
     * filtered keys in pager order.
     */
    private fun setUpViewPager() {
        pagerAdapter =
            LibraryPagerAdapter(
                fragmentManager = childFragmentManager,
                tabs = resources.getStringArray(R.array.my_library_tabs),
                fragmentKeys = fragmentKeys)

        // Keeping every tab offscreen holds all pages alive, so getFragments can reach each one
        // for data sets, loading and errors.
        binding.libraryViewPager.offscreenPageLimit = fragmentKeys.size
        binding.libraryViewPager.adapter = pagerAdapter
        binding.libraryViewPager.addOnPageChangeListener(onPageSelected = {
            presenter.onPageChanged()
            setCollapsingToolbar()
        })
        binding.libraryTabLayout.setupWithViewPager(binding.libraryViewPager)
        // Tablets use fixed tabs and phones use scrollable tabs.
        if (resources.getBoolean(R.bool.isTablet)) {
            binding.libraryTabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.libraryTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
        showTabsIfNeeded()
    }

    /**
     * Builds the injection graph with this fragment as the view for both modules; it must run
     * before any presenter access, which is why it comes first in onCreate.
     */
    private fun setupComponent() {
        DaggerLibraryFragmentComponent.builder()
            .applicationComponent(applicationComponent())
            .fragmentModule(FragmentModule(this))
            .libraryModule(LibraryModule(this))
            .build()
            .inject(this)
    }

    /**
     * The positive "yes" button deletes with withBookmarks = false, the negative "no" deletes with
     * true, and the neutral button uses DialogCancelClickListener. The message names the issue as
     * "publication - issue".
     */
    private fun showDeleteDialogCheckingBookmarksFor(issueItem: IssueItem) {
        bookmarkDeletionDialog?.setTitle(getString(R.string.my_library_issue_deletion_title))
        bookmarkDeletionDialog?.setMessage(
            getString(
                R.string.delete_issue_bookmark,
                issueItem.publicationName + " - " + issueItem.name))
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(R.string.yes)) { _, _ ->
            presenter.deleteIssue(item = issueItem, withBookmarks = false)
        }
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.no)) { _, _ ->
            presenter.deleteIssue(issueItem, true)
        }
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_NEUTRAL, getString(R.string.cancel), DialogCancelClickListener)
        bookmarkDeletionDialog?.show()
    }

    /**
     * Confirm deletes with the second argument true; cancel uses DialogDismissClickListener.
     */
    private fun showDeleteDialogFor(issueItem: IssueItem) {
        deletionDialog?.setTitle(getString(R.string.my_library_issue_deletion_title))
        deletionDialog?.setMessage(getString(R.string.my_library_entitlement_deletion_confirmation))
        deletionDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.confirm)) { _, _ ->
            presenter.deleteIssue(issueItem, true)
        }
        deletionDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cancel), DialogDismissClickListener)
        deletionDialog?.show()
    }

    private fun showLibrary() {
        showTabsIfNeeded()
        binding.libraryViewPager.show()
    }

    /**
     * isFetchingCloudData is forwarded so each page can show which kind of loading is in progress.
     */
    private fun showLoading(isFetchingCloudData: Boolean) {
        getFragments().forEach { loadingFragments -> loadingFragments.showLoading(isFetchingCloudData) }
    }

    /**
     * The positive button unchecks out the given issue; currentDeleteIssueItem is set by the
     * caller so the dialog can be restored.
     */
    private fun showRemoveCheckoutDialogFor(issueItem: IssueItem) {
        removeCheckoutDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm)) { _, _ ->
            presenter.uncheckout(issue = issueItem)
        }
        removeCheckoutDialog?.show()
    }

    /**
     * Hides the pager and shows the sync view with an indeterminate bar until the next SyncState
     * hides it.
     */
    private fun showSyncInProgress() {
        binding.libraryViewPager.hide()
        binding.librarySyncView.show()
        binding.librarySyncProgressBar.isIndeterminate = true
    }

    private fun showTabsIfNeeded() {
        binding.libraryTabLayout.isVisible = areTabsEnabled
    }

    /**
     * Undoes enableEditMode step by step. hideSelectAllView also sends onSelectAllChanged(false),
     * so the presenter clears the selection before the bar is hidden.
     */
    override fun disableEditMode() {
        changeStatusBarColor(R.color.quinary_label)
        editActionMode?.finish()
        hideSelectAllView()
        toggleViewPagerSwipe(true)
        getFragments().forEach { fragment -> fragment.toggleEditMode(false) }
    }

    /**
     * Dismisses only an added dialog; a dialog that is not added keeps its reference.
     */
    override fun dismissForbiddenDialogError() {
        if (forbiddenDownloadDialog?.isAdded == true) {
            forbiddenDownloadDialog?.dismiss()
            forbiddenDownloadDialog = null
        }
    }

    /**
     * The callback receives the current tab id, which decides the bulk actions offered.
     * view?.startActionMode returns null when there is no view, and then the menu setters do
     * nothing.
     */
    override fun enableEditMode() {
        multipleSelectionModeListener =
            LibraryActionModeCallback(
                context = context,
                libraryTabId = presenter.getLibraryTabId(),
                libraryActionModeListener = this)

        changeStatusBarColor(R.color.surface_border_color)
        editActionMode = view?.startActionMode(multipleSelectionModeListener)
        refreshBulkModeTitle()
        showSelectAllView()
        toggleViewPagerSwipe(false)
        getFragments().forEach { fragment -> fragment.toggleEditMode(shouldShow = true) }
    }

    /**
     * Forces a network fetch and leaves bulk mode; onConnectionAvailable also uses this.
     */
    override fun fetchItems() {
        presenter.fetchLibraryItems(shouldForceNetwork = true)
        presenter.toggleBulkMode(active = false)
    }

    /**
     * An unknown position falls back to ISSUES. Example: position 5 with 3 tabs returns ISSUES.
     */
    override fun getLibraryTabIdByPosition(position: Int): LibraryTabId {
        return fragmentKeys.getOrNull(position)
            ?: LibraryTabId.ISSUES
    }

    /**
     * Null once the view binding is gone; onSaveInstanceState then stores -1.
     */
    override fun getViewPagerPosition(): Int? {
        return unsafeBinding?.libraryViewPager?.currentItem
    }

    override fun goBackToShop() {
        presenter.goBackToShop()
    }

    /**
     * Only pages already added to a fragment manager are told to hide their empty view; the other
     * three hide methods follow the same rule.
     */
    override fun hideEmptyArchived() {
        getFragment(LibraryTabId.ARCHIVED)?.takeIf { it.isAdded }?.hideEmptyView()
    }

    override fun hideEmptyBookmarks() {
        getFragment(LibraryTabId.BOOKMARKS)?.takeIf { it.isAdded }?.hideEmptyView()
    }

    override fun hideEmptyDownloads() {
        getFragment(LibraryTabId.DOWNLOADED)?.takeIf { it.isAdded }?.hideEmptyView()
    }

    override fun hideEmptyLibrary() {
        getFragment(LibraryTabId.ISSUES)?.takeIf { it.isAdded }?.hideEmptyView()
    }

    /**
     * The nullable cast lets this run without an activity.
     */
    override fun hideProgress() {
        (activity as AppCompatActivity?)?.let { safeActivity -> safeActivity.dismissProgress() }
    }

    /**
     * Sends the unchecked state before hiding so the presenter selection matches what the user
     * sees.
     */
    fun hideSelectAllView() {
        onSelectAllChanged(false)
        binding.librarySelectAll.hide()
    }

    /**
     * Sets RESULT_OK on the host activity without an Intent.
     */
    override fun informParent() {
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun notifyIssueHidden(issueName: String) {
        pushNotificationManager.showHiddenIssueNotification(issueName)
    }

    override fun notifyIssueRevoked(issueName: String) {
        pushNotificationManager.showRevokedIssueNotification(issueName)
    }

    override fun notifyIssuesHidden(issuesCount: Int) {
        pushNotificationManager.showHiddenIssuesNotification(issuesCount)
    }

    override fun notifyIssuesRevoked(issuesCount: Int) {
        pushNotificationManager.showRevokedIssuesNotification(issuesCount)
    }

    /**
     * Pages attach their listeners and the first load, which fetches from the cloud first, waits
     * until the adapter holds every page. If the adapter is already complete, that block runs
     * before collapsingToolbar is assigned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpViewPager()
        doOnAdapterCompletedRenderingFragments {
            refreshIsGroupingByPublication()
            setFragmentsListeners()
            loadLibrary(fetchFromCloudFirst = true)
        }
        activity?.apply {
            collapsingToolbar = findViewById(R.id.collapsing_toolbar)
        }
    }

    /**
     * Only RESULT_OK results reload: the listed codes reload without forcing the cloud, 1011
     * forces the cloud, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001, 64206,
                1004, 1005, 1006, 1007, 1008, 1009, 1010, 1012 -> loadLibrary(
                    fetchFromCloudFirst = false
                )
                1011 -> loadLibrary(fetchFromCloudFirst = true)
            }
        }
    }

    /**
     * A single item is wrapped in a list so it can use the presenter's bulk archive call.
     */
    fun onArchiveEntitlementViewClicked(issueItem: IssueItem, archived: Boolean) {
        presenter.changeArchivedStateIssueItems(mutableListOf(issueItem), archived)
    }

    /**
     * Sticky, so the last posted BookmarkEvent is also delivered on registration; it reloads items
     * on the main thread without forcing the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBookmarkEvent(bookmarkEvent: BookmarkEvent) {
        presenter.fetchLibraryItems(false)
    }

    /**
     * Each bulk action leaves bulk mode after calling the presenter, except bulk delete, where the
     * confirmation dialog buttons leave it.
     */
    override fun onBulkArchivedClicked() {
        presenter.bulkArchivingIssues(true)
        presenter.toggleBulkMode(active = false)
    }

    /**
     * Only asks the presenter to start deletion; bulk mode ends when a button of the delete dialog
     * it shows is pressed.
     */
    override fun onBulkDeleteClicked() {
        presenter.bulkDeleteItems()
    }

    override fun onBulkDownloadClicked() {
        presenter.bulkDownloadIssues()
        presenter.toggleBulkMode(active = false)
    }

    override fun onBulkUnArchivedClicked() {
        presenter.bulkArchivingIssues(false)
        presenter.toggleBulkMode(active = false)
    }

    /**
     * Cancelling a dialog that uses this fragment as its cancel listener stops the presenter's
     * loading.
     */
    override fun onCancel(dialog: DialogInterface?) {
        presenter.onLoadingCancelled()
    }

    override fun onCancelDownloadingIssue(issueItem: IssueItem) {
        presenter.onLoadingIssueCancelled(issueItem)
    }

    override fun onClickItem(item: LibraryItem) {
        presenter.onLibraryItemClicked(item)
    }

    override fun onConnectionAvailable() {
        fetchItems()
    }

    /**
     * A lost connection causes no change; only a regained connection triggers a fetch.
     */
    override fun onConnectionLost() {}

    /**
     * Injection comes first because registerDownloadListener reads the presenter; the listener is
     * removed again in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponent()
        setHasOptionsMenu(true)
        presenter.registerDownloadListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_library, menu)
    }

    /**
     * Stores the item for state saving, then lets the presenter decide which dialog follows.
     */
    fun onDeleteEntitlementViewClicked(issueItem: IssueItem) {
        currentDeleteIssueItem = issueItem
        presenter.checkForIssueBookmarksWhenDeleteClicked(issueItem)
    }

    /**
     * This overload by id deletes right away with no dialog.
     */
    fun onDeleteEntitlementViewClicked(issueId: Int) {
        presenter.deleteIssue(issueId)
    }

    /**
     * DeletionDoneEvent goes to the default EventBus, so any subscriber registered there is told
     * the deletion finished.
     */
    override fun onDeletionDone() {
        deletionDialog?.dismiss()
        EventBus.getDefault().post(DeletionDoneEvent)
        presenter.toggleBulkMode(active = false)
    }

    /**
     * Pairs with registerDownloadListener in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unregisterDownloadListener()
    }

    override fun onDestroyActionMode() {
        presenter.toggleBulkMode(active = false)
    }

    /**
     * clearSnackBar is inherited; it runs once the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        clearSnackBar()
    }

    override fun onDialogCancelIssueSuccess() {
        presenter.updateIssueAsCancelled()
    }

    override fun onDialogClosed() {
        forbiddenDownloadDialog = null
    }

    /**
     * The user closed the sheet, so it must not be saved as open.
     */
    override fun onDismissLibrarySort() {
        restoreFilterDialogState = false
    }

    fun onDownloadEntitlementViewClicked(issueItem: IssueItem) {
        presenter.downloadIssueItem(issueItem)
    }

    /**
     * Sticky event delivered on the main thread; its count, publication name and issue name are
     * formatted by the presenter for the active tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onExpiredIssuesCompleted(issuesDeleted: ExpiredIssuesDeletedEvent) {
        showMessage(
            presenter.getDeletionMessage(
                tabId = presenter.getLibraryTabId(),
                count = issuesDeleted.size,
                title = issuesDeleted.publicationName,
                issueTitle = issuesDeleted.issueName
            )
        )
    }

    /**
     * These four overrides hand the page callbacks to the public click handlers of the same kind.
     */
    override fun onItemArchived(issueItem: IssueItem, itemArchivedState: Boolean) =
        onArchiveEntitlementViewClicked(issueItem, itemArchivedState)

    override fun onItemDeleted(issueItem: IssueItem) =
        onDeleteEntitlementViewClicked(issueItem)

    override fun onItemDownloaded(issueItem: IssueItem) =
        onDownloadEntitlementViewClicked(issueItem)

    override fun onItemRemoved(issueItem: IssueItem) =
        onRemoveEntitlementViewClicked(issueItem)

    /**
     * Rebuilds the menu so filter and edit return, reapplies the stored query and switches search
     * off.
     */
    override fun onLibrarySearchViewCollapsed() {
        activity?.invalidateOptionsMenu()
        executeSearch(presenter.searchQuery)
        presenter.toggleSearchAction(shouldEnableSearch = false)
    }

    fun onRemoveEntitlementViewClicked(issueItem: IssueItem) {
        currentDeleteIssueItem = issueItem
        showRemoveCheckoutDialogFor(issueItem)
    }

    /**
     * The edit action enters bulk mode with userSelectAllByDefault false. The search branch
     * returns true only while the view is collapsed, so an expanded view leaves the event
     * unconsumed.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.edit_action -> {
                toggleBulkMode(
                    enterBulkMode = true, exitBulkModeAfterOperation = false
                )
                true
            }
            // The presenter's search state is set to whether the view is already expanded at the
            // moment of the click.
            R.id.search_action -> {
                val isSearchViewExpanded = searchView?.isExpanded() == true
                presenter.toggleSearchAction(isSearchViewExpanded)
                !isSearchViewExpanded
            }
            R.id.filter_action -> {
                presenter.onFilterActionSelected()
                return true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Unregisters first so no bus events arrive while paused, and leaves bulk mode. Each visible
     * dialog is dismissed and its restore flag set, so a dialog is not left attached to a paused
     * window and can be saved. super.onPause runs last.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        presenter.toggleBulkMode(active = false)
        if (isDeletionDialogVisible()) {
            deletionDialog?.dismiss()
            restoreDeleteDialogState = true
        }
        if (isBulkDeletionDialogVisible()) {
            bulkDeletionDialog?.dismiss()
            restoreBulkDeleteDialogState = true
        }
        if (isRemoveCheckoutDialogVisible()) {
            removeCheckoutDialog?.dismiss()
            restoreRemoveCheckoutDialogState = true
        }
        if (isSortDialogVisible()) {
            sortBottomSheet?.dismiss()
            restoreFilterDialogState = true
        }
        if (isBookmarkDeletionDialogVisible()) {
            bookmarkDeletionDialog?.dismiss()
            restoreDeleteBookmarksDialog = true
        }
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        configureMenuItems(menu)
    }

    override fun onPublicationClicked(issuesCount: Int, publicationName: String) {
        presenter.onPublicationItemClicked(publicationName, issuesCount)
    }

    fun onRefreshResetSearch() {
        clearSearchView()
    }

    /**
     * Registers only if not already registered, because setMenuVisibility can register too and
     * EventBus throws when a subscriber is registered twice.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delete and remove-checkout state are saved only when a target item and its flag both exist.
     * The sort value comes from a visible sheet, or PublishDateSort if none exists, and a missing
     * pager position is saved as -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        currentDeleteIssueItem?.let {
            if (restoreDeleteDialogState) {
                outState.putParcelable("CURRENT_ENTITLEMENT_TO_DELETE", it)
                outState.putBoolean("SHOW_DELETE_DIALOG", true)
            }
        }
        currentDeleteIssueItem?.let {
            if (restoreRemoveCheckoutDialogState) {
                outState.putParcelable("CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT", it)
                outState.putBoolean("SHOW_REMOVE_CHECKOUT_DIALOG", true)
            }
        }
        // Written whenever the flag is set, even with a null item.
        if (restoreDeleteBookmarksDialog) {
            outState.putParcelable("CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS", currentDeleteIssueItem)
            outState.putBoolean("SHOW_DELETE_BOOKMARK_DIALOG", true)
        }
        // The bulk and filter flags are saved unconditionally, so false is stored explicitly.
        outState.putBoolean("SHOW_BULK_DELETE_DIALOG", restoreBulkDeleteDialogState)
        outState.putBoolean("SHOW_FILTER_DIALOG", restoreFilterDialogState)
        outState.putInt(
            "SORTING_SELECTED",
            sortBottomSheet?.selectedSortType?.value ?: SortField.PublishDateSort.value
        )
        outState.putString("QUERY_SEARCH", presenter.searchQuery)
        outState.putIntegerArrayList("SELECTED_ITEMS", ArrayList<Int>(selectedIssuesIds))
        outState.putInt("EDIT_MODE_POSITION", getViewPagerPosition() ?: -1)
        super.onSaveInstanceState(outState)
    }

    /**
     * Updates the selection first, then asks the presenter to refresh the views that depend on it.
     */
    override fun onSelectAllChanged(isChecked: Boolean) {
        presenter.toggleSelectAll(selectAll = isChecked)
        presenter.refreshViewAfterSelect()
    }

    /**
     * Re-renders the idle state: data sets pushed again, loading hidden, library shown.
     */
    fun onSomethingChanged() {
        render(LibraryViewState.IdleState)
    }

    /**
     * Invalidating the menu reruns configureEditModeEnableConfig with the new sort. Example:
     * TitleSort disables edit and turns on publication grouping.
     */
    override fun onSortSelected(sortingSelected: SortField) {
        presenter.sortingSelected = sortingSelected
        activity?.invalidateOptionsMenu()
    }

    /**
     * Restores the selected ids, pager position, filter and sort values and the dialog flags and
     * target item from the bundle; without a bundle only the adapter restore and the listener step
     * run.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            selectedIssuesIds =
                bundle.getIntegerArrayList("SELECTED_ITEMS") as List<Int>
            binding.libraryViewPager.currentItem = bundle.getInt("EDIT_MODE_POSITION")
            restoreFilterDialogState = bundle.getBoolean("SHOW_FILTER_DIALOG")
            sortingSelectedValue = bundle.getInt("SORTING_SELECTED")

            restoreDeleteDialogState = bundle.getBoolean("SHOW_DELETE_DIALOG")
            currentDeleteIssueItem = bundle.getParcelable("CURRENT_ENTITLEMENT_TO_DELETE")

            restoreRemoveCheckoutDialogState =
                bundle.getBoolean("CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT")
            currentDeleteIssueItem =
                bundle.getParcelable("CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT")

            restoreDeleteBookmarksDialog =
                bundle.getBoolean("CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS")
            currentDeleteIssueItem =
                bundle.getParcelable("CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS")

            restoreBulkDeleteDialog = bundle.getBoolean("SHOW_BULK_DELETE_DIALOG")
        }

        // Restored pages are new instances, so listeners must be attached again after the adapter
        // restores them.
        pagerAdapter?.restore()
        setFragmentsListeners()
    }

    /**
     * A PDF page number takes priority, then an article id, then the issue opened by the two ids
     * alone. Example: page 3 with article 10 opens page 3.
     */
    override fun openReader(privateId: Int, docId: Int, pdfPageNumber: Int?, articleId: Int?) {
        pdfPageNumber?.let {
            presenter.openPdfIssuePage(
                publicationId = privateId,
                issueId = docId,
                pageIndex = it)
        } ?: run {
            articleId?.let {
                presenter.openIssueArticleById(
                    privateId,
                    docId,
                    it)
            } ?: presenter
                .openIssueItemFromDeeplink(
                    privateId,
                    docId
                )
        }
    }

    /**
     * Maps each presenter state to view updates; this is the single entry point the presenter uses
     * for whole-screen state.
     */
    override fun render(status: LibraryViewState) {
        // LoadingState only starts loading on the pages; IdleState also fills data and reveals the
        // library, and EmptyState only fills data without hiding loading.
        when (status) {
            is LibraryViewState.LoadingState -> showLoading(isFetchingCloudData = status.showLoading)
            is LibraryViewState.IdleState -> {
                // Data sets are applied before loading is hidden and the pager shown, so pages
                // never appear with stale lists.
                setFragmentsDataSets()
                hideLoading()
                showLibrary()
            }
            is LibraryViewState.EmptyState -> setFragmentsDataSets()
            is LibraryViewState.ErrorState -> {
                // Loading is hidden before any error handling, for every error type.
                hideLoading()
                // A general error shows the unexpected error on each page, a server error shows
                // the network error, and a network error hides the whole pager.
                when (status.errorType) {
                    ErrorType.GeneralError -> onUnexpectedError()
                    ErrorType.ServerError -> onNetworkError()
                    ErrorType.NetworkError -> clear()
                }
            }
            is LibraryViewState.SyncState -> {
                // The sync view is hidden for every sync status; SYNCING shows it again right
                // after.
                hideSyncInProgress()
                // Any status other than these three changes nothing more.
                when (status.syncStatus) {
                    // Error restores both swipes and the library, then offers a retry snackbar.
                    SyncStatus.ERROR -> {
                        toggleSwipeToRefresh(allowSwiping = true)
                        toggleViewPagerSwipe(allowSwiping = true)
                        showLibrary()
                        showSyncError()
                    }
                    // During sync, refresh and page swiping are disabled so the user cannot start
                    // another load or switch tabs, and the data sets are refreshed before the sync
                    // view appears.
                    SyncStatus.SYNCING -> {
                        toggleSwipeToRefresh(allowSwiping = false)
                        toggleViewPagerSwipe(allowSwiping = false)
                        setFragmentsDataSets()
                        showSyncInProgress()
                    }
                    // Sync finished: swipes re-enabled and the library shown.
                    SyncStatus.SYNCED -> {
                        toggleSwipeToRefresh(allowSwiping = true)
                        toggleViewPagerSwipe(allowSwiping = true)
                        showLibrary()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Registers again when the fragment is visible; it checks the fragment's isVisible, not the
     * visible argument.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (isVisible && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Turning the options menu off also removes every menu item, search included.
     */
    override fun setToolbarMenuVisibility(visible: Boolean) {
        setHasOptionsMenu(visible)
    }

    /**
     * One issue gives a message with its publication and issue name, more than one gives a count
     * message, and an empty list shows nothing.
     */
    override fun showBulkArchiveSuccess(archiveItems: Boolean, issues: List<IssueItem>) {
        if (issues.size == 1) {
            with(issues.single()) {
                val messageRes = if (archiveItems) {
                    R.string.my_library_issue_archive_success
                } else {
                    R.string.my_library_issue_unarchive_success
                }
                val message = getString(messageRes, publicationName, name)
                showSnackbar(message)
            }
        } else {
            if (issues.size > 1) {
                val messageRes = if (archiveItems) {
                    R.string.my_library_bulk_items_archived
                } else {
                    R.string.my_library_bulk_items_unarchived
                }
                val message = getString(messageRes, issues.size)
                showSnackbar(message)
            }
        }
    }

    /**
     * The count is used both to pick the plural form and as its format argument. Example: 3 items
     * pick the plural form with "3" filled in. Both buttons leave bulk mode, and confirm deletes
     * with the second argument true.
     */
    override fun showBulkDeleteDialog(itemsToDelete: List<IssueItem>) {
        val itemsDeletedQuantity = itemsToDelete.size
        val message = resources.getQuantityString(
            R.plurals.my_library_entitlements_deletion_confirmation,
            itemsDeletedQuantity, itemsDeletedQuantity)
        bulkDeletionDialog?.setMessage(message)
        bulkDeletionDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.confirm)
        ) { _, _ ->
            presenter.deleteIssues(itemsToDelete, true)
            presenter.toggleBulkMode(active = false)
        }
        bulkDeletionDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.cancel()
            presenter.toggleBulkMode(active = false)
        }
        bulkDeletionDialog?.show()
    }

    /**
     * Keep-bookmarks deletes with withBookmark = false and delete-bookmarks with true; all three
     * buttons leave bulk mode.
     */
    override fun showBulkDeleteWithBookmarksDialog(itemsToDelete: List<IssueItem>) {
        bookmarkDeletionDialog?.setTitle(getString(R.string.delete_issues))
        bookmarkDeletionDialog?.setMessage(getString(R.string.delete_issues_bookmark))
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.keep_bookmarks)
        ) { _, _ ->
            presenter.deleteIssues(issues = itemsToDelete, withBookmark = false)
            presenter.toggleBulkMode(active = false)
        }
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.delete_bookmarks)
        ) { _, _ ->
            presenter.deleteIssues(issues = itemsToDelete, withBookmark = true)
            presenter.toggleBulkMode(active = false)
        }
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.cancel()
            presenter.toggleBulkMode(active = false)
        }
        bookmarkDeletionDialog?.show()
    }

    /**
     * duration = 2 is passed to the inherited showSnackbar unchanged.
     */
    override fun showBulkDownloadStart(quantity: Int) {
        val message = getString(R.string.bulk_items_downloading, quantity)
        showSnackbar(message, duration = 2)
    }

    /**
     * The positive button is rebound with the current ids, and a new dialog is created for each
     * call; nothing is shown if the builder was cached as null.
     */
    override fun showCheckoutExpiredMessage(publicationId: Int, issueId: Int) {
        renewExpiredCheckoutDialogBuilder?.let { safeRenewExpiredCheckoutDialogBuilder ->
            safeRenewExpiredCheckoutDialogBuilder.setPositiveButton(
                R.string.renew
            ) { _, _ ->
                presenter.renewSubscription(
                    publicationId,
                    issueId,
                    getString(R.string.an_value_open_issue_profile_source_screen_renew_sub)
                )
            }
            safeRenewExpiredCheckoutDialogBuilder.create()?.show()
        }
    }

    override fun showDeleteIssueDialog(issueItem: IssueItem) {
        showDeleteDialogFor(issueItem)
    }

    override fun showDeleteIssueWithBookmarksDialog(issueItem: IssueItem) {
        showDeleteDialogCheckingBookmarksFor(issueItem)
    }

    /**
     * Counts only selected bookmark rows that carry a bookmark item. Example: 5 rows, 2 selected,
     * one without bookmarkItem give 1. Nothing is shown when the presenter has no bookmarks data
     * set.
     */
    override fun showDeletionBookmarksDialog() {
        presenter.getBookmarksDataSet()?.let { dataSet ->
            val itemsToRemoveBookmarks = dataSet
                .filter { it.isSelected }
                .mapNotNull { it.bookmarkItem }
            val quantity =
                resources.getQuantityString(
                    R.plurals.my_lib_bookmark_deletion_confirmation,
                    itemsToRemoveBookmarks.size,
                    itemsToRemoveBookmarks.size)
            deletionDialog?.setMessage(quantity)
            deletionDialog?.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.confirm),
                DeleteBookmarksClickListener(
                    bookmarks = itemsToRemoveBookmarks,
                    fragment = this
                ))
            deletionDialog?.show()
        }
    }

    /**
     * Retry reopens the same issue through the presenter; the unexpected-error case below works
     * the same with another message.
     */
    override fun showDownloadNetworkError(exception: Throwable, issueItem: IssueItem) {
        activity?.takeIf { true }?.apply {
            val message = getString(R.string.network_error)
            showSnackbar(
                message = message,
                action = getString(R.string.retry),
                listener = View.OnClickListener { presenter.openIssueItem(issueItem) }
            )
        }
    }

    override fun showDownloadUnexpectedError(exception: Throwable, issueItem: IssueItem) {
        activity?.takeIf { true }?.apply {
            val message = getString(R.string.unexpected_error)
            showSnackbar(
                message = message,
                action = getString(R.string.retry),
                listener = View.OnClickListener { presenter.openIssueItem(issueItem) }
            )
        }
    }

    /**
     * hasItemsFiltered picks the "nothing matches" texts over the texts for a tab that is truly
     * empty; the icon is the same in both cases.
     */
    override fun showEmptyArchived(hasItemsFiltered: Boolean) {
        getFragment(LibraryTabId.ARCHIVED)?.let { fragment ->
            if (hasItemsFiltered) {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements_found_title),
                    message = getString(R.string.no_entitlements_found_message),
                    iconResId = R.drawable.ic_empty_archived
                )
            } else {
                fragment.showEmptyView(
                    title = getString(R.string.no_issues_archived_title),
                    message = getString(R.string.no_issues_archived),
                    iconResId = R.drawable.ic_empty_archived
                )
            }
        }
    }

    override fun showEmptyBookmarks(hasItemsFiltered: Boolean) {
        getFragment(LibraryTabId.BOOKMARKS)?.let { fragment ->
            if (hasItemsFiltered) {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements_found_title),
                    message = getString(R.string.no_entitlements_found_message),
                    iconResId = R.drawable.ic_empty_bookmarks
                )
            } else {
                fragment.showEmptyView(
                    title = getString(R.string.no_articles_bookmarked_title),
                    message = getString(R.string.no_articles_bookmarked),
                    iconResId = R.drawable.ic_empty_bookmarks
                )
            }
        }
    }

    override fun showEmptyDownloads(hasItemsFiltered: Boolean) {
        getFragment(LibraryTabId.DOWNLOADED)?.let { fragment ->
            if (hasItemsFiltered) {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements_found_title),
                    message = getString(R.string.no_entitlements_found_message),
                    iconResId = R.drawable.ic_empty_downloads
                )
            } else {
                fragment.showEmptyView(
                    title = getString(R.string.no_issues_downloaded_title),
                    message = getString(R.string.no_issues_downloaded),
                    iconResId = R.drawable.ic_empty_downloads
                )
            }
        }
    }

    /**
     * Unlike the other three tabs, the issues page must be added and also visible; the unfiltered
     * case shows a shop button and no message.
     */
    override fun showEmptyLibrary(hasItemsFiltered: Boolean) {
        getFragment(LibraryTabId.ISSUES)?.takeIf { it.isAdded && it.isVisible }?.let { fragment ->
            if (hasItemsFiltered) {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements_found_title),
                    message = getString(R.string.no_entitlements_found_message),
                    iconResId = R.drawable.ic_empty_entitlements
                )
            } else {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements),
                    iconResId = R.drawable.ic_empty_entitlements,
                    showShopButton = true)
            }
        }
    }

    fun showFetchZenithIdError() {
        Toast
            .makeText(
                activity,
                getString(R.string.error_retrieving_google_account),
                Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shows a sheet only when none exists and an activity is present, which prevents a second
     * sheet stacking on a restored one.
     */
    override fun showFiltersDialog(sorting: SortField) {
        activity?.takeIf { sortBottomSheet == null }?.apply {
            val newSortBottomSheet = LibrarySortBottomSheet.newInstance(sorting)
            newSortBottomSheet.setLibrarySortListener(this@LibraryFragment)
            newSortBottomSheet.show(
                supportFragmentManager,
                LibrarySortBottomSheet.TAG
            )
        }
    }

    override fun showForbiddenDownloadByUserPreferencesError(issueItem: IssueItem) {
        showForbiddenDownloadByUserPreferencesError(
            issueItem.publicationId,
            issueItem.issueId)
    }

    /**
     * Shown in the child fragment manager only while this fragment is visible, not being removed
     * and holding no other forbidden dialog.
     */
    override fun showForbiddenDownloadByUserPreferencesError(
        privateId: Int,
        docId: Int,
        pdfPageNumber: Int?,
        articleId: Int?
    ) {
        // The reference is kept until onDialogClosed or dismissForbiddenDialogError resets it,
        // which blocks duplicates.
        if (isVisible && !isRemoving && forbiddenDownloadDialog == null) {
            forbiddenDownloadDialog =
                ForbiddenDownloadDialogFragment.newInstance(
                    privateId,
                    docId,
                    pdfPageNumber,
                    articleId)
            forbiddenDownloadDialog?.show(
                childFragmentManager,
                ForbiddenDownloadDialogFragment.TAG
            )
        }
    }

    override fun showIssueDownloadComplete(publicationName: String, issueName: String) {
        val text =
            getString(
                R.string.my_library_issue_download_success,
                "$publicationName, $issueName"
            )
        showSnackbar(message = text)
    }

    override fun showMessage(message: String) = showSnackbar(message = message)

    override fun showMyLibrarySnackBar(
        message: String,
        actionText: String,
        actionListener: View.OnClickListener
    ) = showSnackbar(
        message = message,
        action = actionText,
        listener = actionListener
    )

    /**
     * Progress is shown as not cancelable, so the user cannot dismiss it until hideProgress runs.
     */
    override fun showProgress() {
        (activity as AppCompatActivity?)?.let { safeActivity ->
            safeActivity
                .showProgress(
                    cancelable = false)
        }
    }

    fun showSelectAllView() {
        binding.librarySelectAll.setOnSelectAllListener(this)
        binding.librarySelectAll.show()
    }

    /**
     * Retry reloads with the network forced and passes no publication id.
     */
    override fun showSyncError() {
        val actionListener = View.OnClickListener { presenter.loadMyLibrary(shouldForceNetwork = true) }
        showSnackbar(
            message = getString(R.string.library_sync_error),
            action = getString(R.string.retry),
            listener = actionListener
        )
    }

    override fun showUnexpectedError(e: Throwable) {
        Log.e(TAG, "deletion error", e)
        Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * A new dialog is built on each call; there is no cached instance.
     */
    override fun showUserOfflineForReadingACheckoutError() {
        activity?.let { safeActivity ->
            val builder = AlertDialog.Builder(safeActivity)
            builder.setMessage(R.string.error_checkouts_no_internet)
            builder.setPositiveButton(android.R.string.ok, null)
            builder.show()
        }
    }

    /**
     * exitBulkModeAfterOperation is forwarded as the presenter's userSelectAllByDefault.
     */
    override fun toggleBulkMode(enterBulkMode: Boolean, exitBulkModeAfterOperation: Boolean) {
        presenter.toggleBulkMode(
            active = enterBulkMode,
            userSelectAllByDefault = exitBulkModeAfterOperation
        )
    }

    override fun toggleSwipeToRefresh(allowSwiping: Boolean) {
        getFragments().forEach { it.toggleSwipeToRefresh(allowSwiping) }
    }

    /**
     * With swiping disabled the tab strip is gone too, so tabs cannot switch pages either; when it
     * is enabled again the strip returns only if there is more than one tab.
     */
    fun toggleViewPagerSwipe(allowSwiping: Boolean) {
        binding.libraryViewPager.setSwipeable(isSwipeEnabled = allowSwiping)
        if (allowSwiping) {
            showTabsIfNeeded()
        } else {
            binding.libraryTabLayout.gone()
        }
    }

    /**
     * A null flag leaves its menu item unchanged; the title is refreshed even when all flags are
     * null.
     */
    override fun updateBulkModeView(
        libraryTabId: LibraryTabId,
        isDeleteEnabled: Boolean?,
        isArchiveEnabled: Boolean?,
        isUnarchiveEnabled: Boolean?,
        isDownloadEnabled: Boolean?
    ) {
        isDownloadEnabled?.let(::setDownloadMenuItemEnabled)
        isDeleteEnabled?.let(::setDeleteMenuItemEnabled)
        isArchiveEnabled?.let(::setArchiveMenuItemEnabled)
        isUnarchiveEnabled?.let(::setUnarchiveMenuItemEnabled)
        refreshBulkModeTitle()
    }

    /**
     * TitleSort turns on grouping by publication on each existing page; inside a single
     * publication grouping is left as it is.
     */
    private fun refreshIsGroupingByPublication() {
        if (!isInPublicationDetail) {
            getFragments().forEach { fragment -> fragment.isGroupingByPublication = presenter.sortingSelected is SortField.TitleSort }
        }
    }
}
