/*
 * Shows one tab's stories as a paged staggered grid. onCreate picks a Dagger component from the
 * arguments and injects the presenter, and onActivityCreated builds the grid and asks for page 1.
 * State updates come back through render as FeaturedState values, each mapped onto the show and
 * hide helpers below. storyViewList holds the rows shown so far and grows one page at a time in
 * showData. The optional listener hears success or failure tagged with currentTab, and most
 * helpers check isAdded before touching views.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.FeaturedArticlesPageComponent
import com.calnovo.baseapplication.injection.component.DaggerFragmentComponent
import com.calnovo.baseapplication.injection.factory.ArticlesModule
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.NewsPresenterModule
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView
import com.calnovo.baseapplication.story.presentation.view.StoryExploreView
import com.calnovo.baseapplication.story.presentation.view.adapter.StoryListAdapter
import com.calnovo.baseapplication.tabs.LatestNewsTab
import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.baseapplication.tabs.Tab
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.view.SpacingItemDecoration
import javax.inject.Inject
import f.k.d.c.ui.DialogUtils
import f.k.d.c.ui.show

class FeaturedArticlesPageFragment :
    BaseBindingFragment<FeaturedArticlesPageBinding>(),
    ArticlesPageView,
    StoryListAdapter.OnStoryClickListener,
    DialogInterface.OnCancelListener,
    NetworkChangeListener {

    /**
     * Filled by initializeInjector from onCreate. Because it is lateinit, any read before that
     * throws UninitializedPropertyAccessException, and both the presenter getter and currentTab's
     * fallback read it.
     */
    @Inject
    lateinit var featuredArticlesPagePresenter: StoryExploreView

    /**
     * Optional; it gets onSuccess with currentTab for each page delivered and onFailure with
     * currentTab when a result is empty.
     */
    var listener: FeaturedListener? = null

    /**
     * Within this class it is set only by showLoading and cleared by hideLoading and
     * onActivityCreated.
     */
    internal var isLoading = false

    /**
     * Created in initRecyclerView over storyViewList with this fragment as click listener; it is
     * replaced each time the view is rebuilt.
     */
    private lateinit var adapter: StoryListAdapter

    /**
     * Rows shown so far across pages; its size before an append is where the new page is inserted.
     */
    private var storyViewList: MutableList<StoryView> = mutableListOf()

    /**
     * The column count comes from the articles_column_count integer resource, so it follows
     * whatever value the current configuration resolves.
     */
    internal lateinit var gridLayoutManager: StaggeredGridLayoutManager

    /**
     * The tab comes from the arguments set by newInstance; the presenter default is used only when
     * none was passed. The value is computed once, so later argument changes are not seen.
     */
    internal val currentTab by lazy {
        (arguments?.getParcelable<Tab>("EXTRA_LIST_INFO") ?: presenter.getExploreDefaultTab())
    }

    /**
     * Read from the error view stub's binding on each access; assignments are ignored, so callers
     * cannot replace it.
     */
    override var errorView: View?
        get() = binding.viewstubErrorView.errorView
        set(value) {
            // NO-OP
        }

    private fun getViews() {
        // The refresh spinner takes the accent colour; initRecyclerView then creates the adapter
        // that the other helpers rely on.
        withBinding { swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent) }
        initRecyclerView()
    }

    /**
     * With no AppCompatActivity, as after detach, the safe cast skips the call.
     */
    private fun hideBlockingProgress() {
        (activity as? AppCompatActivity)?.let { DialogUtils.dismissProgress(it) }
    }

    internal fun hideEmptyView() {
        withBinding { viewstubEmptyView.visibility = View.GONE }
    }

    /**
     * The isAdded check skips view work once the fragment is detached, since late presenter
     * callbacks can still arrive.
     */
    internal fun hideLoading() {
        if (isAdded) {
            withBinding {
                isLoading = false
                if (swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.isRefreshing = false
                }
                // Clears the adapter loading state that showLoading switched on.
                adapter.setLoading(false)
            }
        }
    }

    private fun hideRecyclerView() {
        withBinding { recyclerView.visibility = View.GONE }
    }

    /**
     * Each call makes a new adapter and layout manager, while storyViewList is a field of the
     * fragment and outlives the view.
     */
    private fun initRecyclerView() {
        adapter = StoryListAdapter(requireContext(), storyViewList, this)
        gridLayoutManager =
            StaggeredGridLayoutManager(resources.getInteger(R.integer.articles_column_count), StaggeredGridLayoutManager.VERTICAL)
        withBinding {
            recyclerView.apply {
                layoutManager = gridLayoutManager
                // Gaps between cells come from the grid_item_margin dimension.
                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.grid_item_margin))
                // With no item animator, appended pages and refreshes do not animate individual
                // items.
                itemAnimator = null
                // The qualified this is needed because inside apply a bare adapter would name
                // RecyclerView's own property.
                adapter = this@FeaturedArticlesPageFragment.adapter
                show()
            }
        }
    }

    /**
     * A reload always restarts from page 1 and clears the adapter first, so old rows are dropped
     * before the first page comes back.
     */
    internal fun loadFeaturedArticles() {
        adapter.clearDataSet()
        // Page numbers start at 1; getExploreContent then asks for whichever page the presenter
        // now holds.
        featuredArticlesPagePresenter.setNextPageNum(1)
        featuredArticlesPagePresenter.getExploreContent()
    }

    /**
     * Shared by both story-error paths; only the message differs.
     */
    private fun onGetStoryError(
        storyEntity: StoryView,
        message: String,
        actionText: String
    ) {
        // context is null after detach, so nothing is shown then.
        context?.run {
            // The blocking dialog is dismissed before the snackbar so the message is not hidden
            // behind it.
            hideBlockingProgress()
            showSnackbar(
                message,
                actionText,
                View.OnClickListener {
                    // Retry repeats the failed story click through the presenter, so the same
                    // story is opened again.
                    featuredArticlesPagePresenter.clickOnStoryItem(storyEntity)
                }
            )
        }
    }

    /**
     * render sends GetStoryError with Forward here, giving the network message.
     */
    private fun onGetStoryNetworkError(storyView: StoryView) {
        if (isAdded) {
            onGetStoryError(
                storyView,
                getString(R.string.network_error),
                getString(R.string.retry)
            )
        }
    }

    /**
     * render sends GetStoryError with Back here, giving the unexpected-error message.
     */
    private fun onGetStoryUnexpectedError(storyView: StoryView) {
        if (isAdded) {
            onGetStoryError(
                storyView,
                getString(R.string.unexpected_error),
                getString(R.string.retry)
            )
        }
    }

    private fun setViewsListeners() {
        // Listener wiring lives in ListenerSetup, which is handed this fragment.
        withBinding(ListenerSetup(this))
    }

    private fun showBlockingProgress() {
        (activity as? AppCompatActivity)?.let { DialogUtils.showProgress(it, false) }
    }

    /**
     * Appends one delivered page. The parameter shadows the field, so the field is reached as
     * this.storyViewList throughout.
     */
    private fun showData(storyViewList: List<StoryView>) {
        if (isAdded) {
            // Error and empty views are hidden first so only the list is on screen.
            hideErrorView()
            hideEmptyView()
            showRecyclerView()
            // Taken before addAll so it marks where the new page begins; with 10 rows held and 5
            // arriving, it is 10.
            val previousDataLength = this.storyViewList.size
            this.storyViewList.addAll(storyViewList)
            // For later pages the insert count is the page just received, the parameter rather
            // than the field: 10 rows held and 5 new announces positions 10 to 14.
            when (previousDataLength) {
                0 -> {
                    // With nothing shown before, every item is new, so a full refresh is used.
                    adapter.notifyDataSetChanged()
                    // The layout animation runs only on the first page, so paging in more items
                    // does not replay it.
                    withBinding(LayoutAnimationScheduler)
                }
                else -> {
                    // When rows were already shown, only the appended range is announced, starting
                    // at the old size; a full reset here would rebind every visible item.
                    adapter.notifyItemRangeInserted(
                        previousDataLength,
                        storyViewList.size
                    )
                }
            }
            // The listener hears of success for every page delivered, not only the first.
            listener?.onSuccess(currentTab)
        }
    }

    /**
     * An empty result hides the list, stops loading and reports failure for this tab to the
     * listener.
     */
    private fun showEmptyData() {
        if (isAdded) {
            hideErrorView()
            showEmptyView()
            hideRecyclerView()
            hideLoading()
            listener?.onFailure(currentTab)
        }
    }

    private fun showEmptyView() {
        withBinding(ShowEmptyView)
    }

    /**
     * With no exception passed, the unexpected-error text is used; only NetworkError gets the
     * network message. In both cases retry reloads from page 1.
     */
    private fun showErrorInSnackbar(calnovoException: CalnovoException? = null) {
        when (calnovoException) {
            is CalnovoErrorType.NetworkError -> {
                showSnackbar(
                    getString(R.string.network_error), getString(R.string.retry),
                    View.OnClickListener {
                        loadFeaturedArticles()
                    }
                )
            }
            else -> {
                showSnackbar(
                    getString(R.string.unexpected_error), getString(R.string.retry),
                    View.OnClickListener {
                        loadFeaturedArticles()
                    }
                )
            }
        }
        // The loading state is cleared after the snackbar so the refresh indicator and adapter
        // loading row stop.
        hideEmptyView()
        hideLoading()
    }

    /**
     * Sets isLoading and the adapter loader before hiding the error and empty views.
     */
    private fun showLoading() {
        if (isAdded) {
            isLoading = true
            adapter.setLoading(true)
            withBinding(RecyclerViewSetup)
            hideErrorView()
            hideEmptyView()
        }
    }

    /**
     * render uses this only when no content is loaded; the work is delegated to ShowNetworkError
     * with this fragment.
     */
    private fun showNetworkErrorView() {
        if (isAdded) {
            withBinding(ShowNetworkError(this))
        }
    }

    private fun showRecyclerView() {
        withBinding(ShowRecyclerView)
    }

    /**
     * The unexpected-error counterpart, likewise used by render only when nothing is loaded.
     */
    private fun showUnexpectedErrorView() {
        if (isAdded) {
            withBinding(ShowUnexpectedError(this))
        }
    }

    /**
     * The inflated binding is appended to the list the base class passes in; attachToRoot is
     * forwarded unchanged.
     */
    override fun attachBinding(
        list: MutableList<FeaturedArticlesPageBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list += FeaturedArticlesPageBinding.inflate(layoutInflater, container, attachToRoot)
    }

    /**
     * Exposes the injected field, so it too is unusable before initializeInjector runs.
     */
    override val presenter: StoryExploreView
        get() = featuredArticlesPagePresenter

    fun initializeInjector() {
        // Latest-news tabs get the news presenter module and every other tab gets the articles
        // module; both inject the same StoryExploreView field.
        if (arguments?.getBoolean("EXTRA_IS_LATEST_NEWS", false) == true) {
            // The cast throws ClassCastException if the app's Application is not
            // CalnovoApplication; the articles branch below does the same cast.
            DaggerFragmentComponent.builder()
                .applicationComponent((requireActivity().application as CalnovoApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .latestNewsModule(
                    NewsPresenterModule(
                        this
                    )
                )
                .build().inject(this)
        } else {
            // Used for every tab that is not a LatestNewsTab, including fragments built without
            // arguments.
            FeaturedArticlesPageComponent.builder()
                .applicationComponent((requireActivity().application as CalnovoApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .featuredArticlesPageModule(ArticlesModule(this))
                .build().inject(this)
        }
    }

    /**
     * Returns false when the fragment is not attached, since the adapter may not be set up then.
     */
    override fun isContentLoaded(): Boolean = if (isAdded) {
        // Any item the adapter reports counts as loaded content.
        adapter.itemCount > 0
    } else false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getViews()
        setViewsListeners()
        // isLoading is cleared so a new view does not stay marked as loading.
        isLoading = false
        // The recycler view and listeners must exist before loading, because showData and
        // showLoading use the adapter.
        loadFeaturedArticles()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1012 reloads; other results and cancellations leave
        // the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
            loadFeaturedArticles()
        }
    }

    /**
     * Cancelling the blocking dialog tells the presenter to stop loading, but only while the
     * fragment is attached.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        if (isAdded) {
            featuredArticlesPagePresenter.onLoadingCancelled()
        }
    }

    override fun onClickIssueItem(storyView: StoryView, index: Int) {
        featuredArticlesPagePresenter.clickOnStoryItem(storyView)
    }

    /**
     * When the connection returns, the list reloads from the first page; a lost connection does
     * nothing.
     */
    override fun onConnectionAvailable() {
        loadFeaturedArticles()
    }
    override fun onConnectionLost() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component chosen depends on the arguments, so arguments must be set before onCreate
        // runs.
        initializeInjector()
        // This must follow injection, because the presenter field is lateinit and currentTab may
        // fall back to the presenter.
        featuredArticlesPagePresenter.setArticlesTab(currentTab)
    }

    override fun onPause() {
        // The blocking progress is dismissed on pause so the dialog does not outlive the visible
        // fragment.
        hideBlockingProgress()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Blocking Loading and Loaded show or dismiss the dialog progress, while non-blocking ones
     * drive the inline spinner and the adapter loader.
     */
    override fun render(status: FeaturedState) {
        when (status) {
            is FeaturedState.Content -> showData(status.featuredArticles)
            is FeaturedState.Empty -> showEmptyData()
            is FeaturedState.Loading -> when (status.isBlocking) {
                true -> showBlockingProgress()
                false -> showLoading()
            }
            is FeaturedState.Loaded -> when (status.isBlocking) {
                true -> hideBlockingProgress()
                false -> hideLoading()
            }
            is FeaturedState.Error -> when (status.errorType) {
                // Forward is handled as a network error and Back as an unexpected error. Without
                // content a full error view is shown; with content a snackbar keeps the list
                // visible.
                NavigationEvent.Forward -> when (status.isContentLoaded) {
                    false -> showNetworkErrorView()
                    // A new NetworkError is passed so showErrorInSnackbar takes its network
                    // branch.
                    true -> showErrorInSnackbar(CalnovoErrorType.NetworkError())
                }
                NavigationEvent.Back -> when (status.isContentLoaded) {
                    false -> showUnexpectedErrorView()
                    true -> showErrorInSnackbar()
                }
            }
            is FeaturedState.GetStoryError -> when (status.errorType) {
                // In both cases retry reopens the story rather than reloading the list.
                NavigationEvent.Back -> onGetStoryUnexpectedError(status.storyView)
                NavigationEvent.Forward -> onGetStoryNetworkError(status.storyView)
            }
        }
    }

    fun trackScreen(vararg params: String) {
        // Delegates to the presenter; onResume calls this on every resume.
        featuredArticlesPagePresenter.trackScreen()
    }

    companion object {
        /**
         * A fragment made without this has no arguments, so it uses the articles component and the
         * presenter's default tab.
         */
        fun newInstance(tab: Tab): FeaturedArticlesPageFragment {
            val args = Bundle().apply {
                // This flag picks the injector branch, and the tab itself is read back by
                // currentTab under the same key.
                putBoolean("EXTRA_IS_LATEST_NEWS", tab is LatestNewsTab)
                putParcelable("EXTRA_LIST_INFO", tab)
            }
            return FeaturedArticlesPageFragment().apply {
                arguments = args
            }
        }
    }
}
