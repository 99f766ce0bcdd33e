/*
 * Shows the items of one library tab (issues or bookmarks) in a grid RecyclerView, either one card
 * per item or grouped by publication. Clicks, long presses, bulk actions and download cancels are
 * passed on to listeners that the host sets. Swipe-to-refresh asks the host to fetch again, and
 * the host sends results back through setDataSet, showEmptyView and the error methods. Calls that
 * arrive before the view exists are kept in status. onViewCreated builds the adapter first and
 * then lets render replay that state once.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsListener
import com.calnovo.baseapplication.base.presentation.view.SelectAllView
import com.calnovo.baseapplication.binding.FragmentLibraryItemsBinding
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.gigya.util.closeKeyBoard
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.IssueSelectable
import com.calnovo.baseapplication.library.LibraryItem
import com.calnovo.baseapplication.library.presentation.view.EmptyLibraryView
import com.calnovo.baseapplication.library.presentation.view.MyLibraryView
import com.calnovo.baseapplication.library.presentation.view.adapter.LibraryAdapter
import com.calnovo.baseapplication.library.presentation.view.adapter.LibraryItemListener
import com.calnovo.baseapplication.library.presentation.view.adapter.PublicationItemListener
import com.calnovo.baseapplication.library.presentation.view.adapter.ViewType
import com.calnovo.baseapplication.library.presentation.view.custom.LibraryActionModeCallback
import com.calnovo.core.presentation.view.SpacingItemDecoration
import f.k.d.c.tasks.Destroyable
import f.k.d.c.ui.gone
import shared.core.android.base.ui.hideShimmer
import shared.core.android.base.ui.initShimmer
import shared.core.android.base.ui.showShimmer
import shared.core.android.base.ui.updateShimmer
import f.k.d.c.ui.visible

class LibraryItemsFragment :
    BaseBindingFragment<FragmentLibraryItemsBinding>(),
    SelectAllView.OnSelectAllListener,
    LibraryActionModeCallback.LibraryActionModeListener,
    LibraryItemListener,
    PublicationItemListener,
    EmptyLibraryView {

    /**
     * Handed to each options sheet when it opens, so the sheet gets whatever listener is set at
     * that moment, or null.
     */
    private var issueOptionsListener: IssueOptionsListener? = null

    /**
     * Created once, in initRecyclerView, and reused when the view is created again. Methods that
     * read it without an isInitialized check must not run before the first onViewCreated.
     */
    private lateinit var libraryAdapter: LibraryAdapter

    private var libraryActionModeListener: LibraryActionModeCallback.LibraryActionModeListener? = null

    private var libraryListener: MyLibraryView? = null

    /**
     * Holds a state requested while the view could not show it. render consumes it and sets it
     * back to null. It starts as LoadingState(true), so the first render shows the shimmer.
     */
    private var status: LibraryViewState? = LibraryViewState.LoadingState(true)

    var isGroupingByPublication: Boolean = false
        set(value) {
            field = value
            // Before the adapter exists, nothing is pushed. initializeAdapter later reads
            // viewType, which already reflects the new flag.
            if (::libraryAdapter.isInitialized) {
                libraryAdapter.libraryViewType = viewType
            }
            // Rebuilds the grid so the span count matches the adapter's new view type.
            setRecyclerViewColumnCount()
        }

    val libraryTabId by lazy {
        // The arguments must hold a LibraryTabId under this key. Otherwise the non-null cast
        // throws on first access.
        arguments?.get("LIBRARY_TAB_ID_EXTRA") as LibraryTabId
    }

    /**
     * Derived from the tab and the grouping flag. For example, BOOKMARKS with grouping gives
     * VIEW_TYPE_PUBLICATION_BOOKMARKS, and any other tab without grouping gives
     * VIEW_TYPE_SINGLE_ISSUE.
     */
    private val viewType: ViewType
        get() =
            when (libraryTabId) {
                LibraryTabId.BOOKMARKS -> if (isGroupingByPublication) ViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS else ViewType.VIEW_TYPE_SINGLE_BOOKMARK
                else -> if (isGroupingByPublication) ViewType.VIEW_TYPE_PUBLICATION_ISSUES else ViewType.VIEW_TYPE_SINGLE_ISSUE
            }

    /**
     * Looks the sheet up by tag in the activity's fragment manager. It is null when no sheet is
     * attached, or when the tagged fragment is of another type.
     */
    private val optionsBottomSheet: IssueOptionsBottomSheet?
        get() =
            activity?.supportFragmentManager?.findFragmentByTag(IssueOptionsBottomSheet.TAG) as? IssueOptionsBottomSheet

    override fun attachBinding(
        list: MutableList<FragmentLibraryItemsBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Adds exactly one binding, inflated with the arguments the base class passes in.
        list.add(FragmentLibraryItemsBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override val presenter: Destroyable? = null

    fun setIssueOptionsListener(issueOptionsListener: IssueOptionsListener) {
        this.issueOptionsListener = issueOptionsListener
    }

    fun setLibraryBulkActionsListener(libraryBulkActionsListener: LibraryActionModeCallback.LibraryActionModeListener) {
        libraryActionModeListener = libraryBulkActionsListener
    }

    fun setLibraryIssuesListener(libraryListener: MyLibraryView) {
        this.libraryListener = libraryListener
    }

    /**
     * The four bulk callbacks only relay to the host listener, and do nothing when none is set.
     */
    override fun onBulkArchivedClicked() {
        libraryActionModeListener?.onBulkArchivedClicked()
    }

    override fun onBulkDeleteClicked() {
        libraryActionModeListener?.onBulkDeleteClicked()
    }

    override fun onBulkDownloadClicked() {
        libraryActionModeListener?.onBulkDownloadClicked()
    }

    override fun onBulkUnArchivedClicked() {
        libraryActionModeListener?.onBulkUnArchivedClicked()
    }

    override fun onClickLibraryView(libraryItem: LibraryItem) {
        libraryListener?.onClickItem(libraryItem)
    }

    override fun onClickMoreOptions(libraryItem: LibraryItem) {
        // Hides the keyboard before the sheet opens.
        context?.let { closeKeyBoard(it, view) }
        activity?.let {
            // Opens a sheet only for issues and only when none is found, so repeated taps do not
            // stack sheets. It is shown under the tag that optionsBottomSheet looks up.
            if (libraryItem is IssueItem && optionsBottomSheet == null) {
                IssueOptionsBottomSheet.newInstance(libraryItem, libraryTabId).apply {
                    issueOptionsListener = this@LibraryItemsFragment.issueOptionsListener
                }.show(
                    it.supportFragmentManager,
                    IssueOptionsBottomSheet.TAG
                )
            }
        }
    }

    override fun onDestroyActionMode() {
        libraryActionModeListener?.onDestroyActionMode()
    }

    /**
     * Enters bulk mode in both the host and the adapter before forwarding the pressed item as a
     * normal click. The host's onClickItem therefore sees it while bulk mode is already on.
     */
    override fun onLongClickLibraryView(libraryItem: LibraryItem): Unit =
        with(libraryItem) {
            libraryListener?.toggleBulkMode(true, true)
            libraryAdapter.isInBulkMode = true
            onClickLibraryView(this)
        }

    override fun onPublicationItemClicked(position: Int, publicationName: String) {
        libraryListener?.onPublicationClicked(position, publicationName)
    }

    override fun onSelectAllChanged(isSelected: Boolean) {
    }

    override fun onStopDownloadingContent(libraryItem: LibraryItem) {
        (libraryItem as? IssueItem)?.let { issue -> libraryListener?.onCancelDownloadingIssue(issue) }
    }

    /**
     * Only when the fragment is attached does this act on the view. Otherwise it stores
     * GeneralError, which render later maps back to this method.
     */
    fun onUnexpectedError() =
        if (isAdded) {
            if (isEmptyLibrary()) {
                // With no items, a full error view offers retry. With items, the list stays in
                // place and the host shows a snackbar instead.
                showUnexpectedErrorView { refreshList() }
            } else {
                libraryListener?.showMyLibrarySnackBar(
                    getString(R.string.unexpected_error),
                    getString(R.string.retry)
                ) {
                    refreshList()
                }
            }
            hideEmptyView()
        } else {
            status = LibraryViewState.ErrorState(ErrorType.GeneralError)
        }

    /**
     * Always read from the binding's error stub, and null without a binding. Assigned values are
     * discarded.
     */
    override var errorView: View?
        get() = unsafeBinding?.viewstubErrorView?.errorView
        set(value) = Unit

    /**
     * Same flow as onUnexpectedError. The deferred state here is ServerError, which render routes
     * back to this method.
     */
    fun onNetworkError() =
        if (isAdded) {
            if (isEmptyLibrary()) {
                showNetworkErrorView { refreshList() }
            } else {
                libraryListener?.showMyLibrarySnackBar(
                    getString(R.string.network_error),
                    getString(R.string.retry)
                ) {
                    refreshList()
                }
            }
            hideEmptyView()
        } else {
            status = LibraryViewState.ErrorState(ErrorType.ServerError)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter must exist before render, because a replayed NetworkError
        // state calls clear, which submits to the adapter.
        toggleSwipeToRefresh(shouldEnable = true)
        initRecyclerView()
        render()
    }

    fun setDataSet(dataSet: List<IssueSelectable>?) {
        // Only acts on a non-null list once the adapter exists. The shimmer is refreshed after the
        // new list is submitted.
        dataSet?.let { dataList ->
            if (::libraryAdapter.isInitialized) {
                libraryAdapter.submitList(dataList)
                binding.recyclerView.updateShimmer()
            }
        }
    }

    fun showEmptyView(
        title: String,
        message: String? = null,
        @DrawableRes iconResId: Int,
        showShopButton: Boolean = false
    ) {
        // The error view and the empty view are never shown together. The list is hidden while the
        // empty view is up.
        hideErrorView()
        unsafeBinding?.apply {
            recyclerView.gone()
            // Releases any postponed enter transition, so it does not wait on a list that is now
            // hidden.
            startPostponedEnterTransition()
            viewstubEmptyLibrary.viewEmptyLibraryId.visibility = View.VISIBLE
            viewstubEmptyLibrary.ivEmptyLibrary.setImageResource(iconResId)
            viewstubEmptyLibrary.tvTitle.text = title
            when (message) {
                // A null message hides the message line instead of leaving earlier text visible.
                null -> viewstubEmptyLibrary.tvMessage.gone()
                else -> {
                    viewstubEmptyLibrary.tvMessage.text = message
                    viewstubEmptyLibrary.tvMessage.visible()
                }
            }
            viewstubEmptyLibrary.buttonCtaEmptyLibrary.visibility =
                when (showShopButton) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            // The listener is set even when the button is hidden, and it only reaches the host's
            // goBackToShop.
            viewstubEmptyLibrary.buttonCtaEmptyLibrary.setOnClickListener { libraryListener?.goBackToShop() }
        }
    }

    fun clear() {
        if (::libraryAdapter.isInitialized) {
            libraryAdapter.submitList(emptyList())
        } else {
            // Without an adapter, the clear is deferred. render maps NetworkError back to this
            // method after initRecyclerView has created the adapter.
            status = LibraryViewState.ErrorState(errorType = ErrorType.NetworkError)
        }
    }

    fun hideEmptyView() {
        unsafeBinding?.recyclerView?.visible()
        unsafeBinding?.viewstubEmptyLibrary?.viewEmptyLibraryId?.gone()
    }

    fun toggleSwipeToRefresh(shouldEnable: Boolean) {
        unsafeBinding?.swipeRefreshLayout?.let { swipeRefreshLayout ->
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            if (shouldEnable) {
                swipeRefreshLayout.setOnRefreshListener { refreshList() }
            } else {
                // Disabling installs a no-op listener in place of the refresh lambda, and also
                // turns off the gesture.
                swipeRefreshLayout.setOnRefreshListener(NoOpRefreshListener)
            }
            swipeRefreshLayout.isEnabled = shouldEnable
        }
    }

    private fun initRecyclerView() {
        if (!::libraryAdapter.isInitialized) {
            initializeAdapter(requireContext())
        }

        withBinding {
            recyclerView.apply {
                adapter = libraryAdapter
                // A zero change duration drops the crossfade when an item is rebound in place, for
                // example when the bulk flag changes.
                itemAnimator?.changeDuration = 0
                visible()
                setHasFixedSize(true)
                // The decoration is added to the RecyclerView of the current view, so each new
                // view gets one.
                addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.grid_item_margin
                    )
                )

                // Needs the adapter set above, because the span count comes from
                // adapter.shimmerSpanCount.
                setRecyclerViewColumnCount()

                this.initShimmer()
            }
        }
    }

    private fun initializeAdapter(context: Context) {
        // Uses the viewType that holds when the adapter is created. Later grouping changes reach
        // it through the isGroupingByPublication setter.
        libraryAdapter = LibraryAdapter(
            context,
            viewType
        )
        libraryAdapter.apply {
            this.singleListener = this@LibraryItemsFragment
            this.publicationListenerLibrary = this@LibraryItemsFragment
        }
    }

    fun toggleEditMode(shouldShow: Boolean) {
        // Requires the adapter to exist. notifyDataSetChanged rebinds every row so that each shows
        // or hides its bulk-selection state.
        libraryAdapter.apply {
            isInBulkMode = shouldShow
            notifyDataSetChanged()
        }
    }

    fun showLoading(shouldShow: Boolean) {
        unsafeBinding?.recyclerView?.let {
            // false does nothing here. Loading is ended by hideLoading.
            if (shouldShow) {
                it.showShimmer()
                hideEmptyView()
                hideErrorView()
            }
        }
    }

    fun hideLoading() {
        unsafeBinding?.swipeRefreshLayout?.isRefreshing = false
        unsafeBinding?.recyclerView?.hideShimmer()
    }

    private fun refreshList(shouldShowPostLoading: Boolean = false) {
        // With the default false, showLoading does nothing, so a refresh only makes the list
        // visible and asks the host to fetch.
        showLoading(shouldShowPostLoading)
        hideEmptyView()
        libraryListener?.fetchItems()
    }

    override fun isEmptyLibrary(): Boolean =
        libraryAdapter.itemCount == 0

    private fun setRecyclerViewColumnCount() {
        if (::libraryAdapter.isInitialized) {
            unsafeBinding?.recyclerView?.apply {
                // A new GridLayoutManager is built on each call, so the span count follows the
                // adapter's current view type.
                layoutManager = GridLayoutManager(this@LibraryItemsFragment.context, libraryAdapter.shimmerSpanCount)
            }

            unsafeBinding?.recyclerView?.updateShimmer()
        }
    }

    private fun render() {
        // Each branch nulls status first, so a state is replayed at most once. Because the
        // fragment is attached by now, the error methods act on the view instead of storing the
        // state again.
        status?.let {
            when (it) {
                is LibraryViewState.LoadingState -> {
                    status = null
                    showLoading(it.showLoading)
                }
                is LibraryViewState.ErrorState -> {
                    status = null
                    // Stops any spinner or shimmer before the error is shown.
                    hideLoading()
                    when (it.errorType) {
                        ErrorType.GeneralError -> onUnexpectedError()
                        ErrorType.ServerError -> onNetworkError()
                        ErrorType.NetworkError -> clear()
                    }
                }
                else -> Unit
            }
        }
    }
}
