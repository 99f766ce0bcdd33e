/*
 * Shows article pages in a ViewPager2 whose tabs live in a TabLayout found elsewhere in the
 * activity's view tree. Injection happens in onCreate. onViewCreated then builds an empty adapter
 * and asks the presenter to load tabs. render, called with a TabsState, fills or clears the
 * adapter, sets tab visibility and applies any pending tab name. tabName is a one-shot selection
 * request from arguments, a deeplink or a default, and it is cleared once applied.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.sew.news.R
import com.calnovo.baseapplication.binding.FeaturedArticlesBinding
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.FeaturedArticlesComponentImpl
import com.calnovo.baseapplication.injection.factory.FeaturedArticleModule
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.story.presentation.view.ArticlesStateRenderer
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView
import com.calnovo.baseapplication.story.presentation.view.adapter.ArticlesPagerAdapter
import com.calnovo.baseapplication.tabs.Tab
import com.calnovo.core.presentation.view.TabLayout
import f.k.d.c.tasks.Destroyable
import f.k.d.c.ui.ViewVisibilityUtils
import javax.inject.Inject
import kotlin.collections.emptyList
import kotlin.lazy

internal class FeaturedArticlesFragment : BaseBindingFragment<FeaturedArticlesBinding>(),
    ArticlesStateRenderer,
    FeaturedListener,
    NetworkChangeListener {
    private lateinit var adapter: ArticlesPagerAdapter
    private lateinit var tabMediator: TabLayoutMediator

    /**
     * Looked up from the root of the whole view hierarchy rather than this fragment's layout. The
     * first access therefore needs the view to exist, and the result is cached after that.
     */
    private val tabs: TabLayout by lazy {
        requireView().rootView.findViewById<TabLayout>(R.id.tabs)!!
    }
    /**
     * Pending tab id to select; selectExploreTab consumes it and sets it back to null.
     */
    private var tabName: String? = null

    /**
     * Read once from the arguments; false when there are no arguments or the key is absent.
     */
    private val isLatestNews: Boolean by lazy {
        arguments?.getBoolean(LATEST_NEWS, false) ?: false
    }
    @Inject
    lateinit var featuredArticlesPresenter: FeaturedArticlesView

    override val presenter: Destroyable
        get() = featuredArticlesPresenter

    /**
     * Last page the pager reported as selected. It is saved for state restoration, and the tab
     * mediator uses it to keep that page current.
     */
    private var currentTabPosition: Int = 0
    /**
     * True between onResume and onPause; tabs are shown only while it is set.
     */
    private var isPageShown = false

    override fun attachBinding(
        list: MutableList<FeaturedArticlesBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list.add(FeaturedArticlesBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initializePager()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only on recreation: restores the position and tab name, then moves the pager that
        // onViewCreated has already built.
        if (savedInstanceState != null) {
            currentTabPosition = savedInstanceState.getInt(EXTRA_TAB_POSITION)
            savedInstanceState.getString(EXTRA_TAB_NAME)?.let {
                tabName = it
            }
            binding.pager.setCurrentItem(currentTabPosition, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_TAB_POSITION, currentTabPosition)
    }

    override fun render(status: TabsState) {
        when (status) {
            is TabsState.Loaded -> {
                // Pages are refreshed first so the TabLayout has tabs for selectExploreTab to
                // pick.
                adapter.refreshPages(status.tabs)
                toggleTabsIfRequired()
                selectExploreTab()
            }
            TabsState.Empty -> {
                adapter.clearPages()
                toggleTabsIfRequired()
            }
        }
    }

    override fun onSuccess(tab: Tab) {
        // Do nothing on success.
    }

    override fun onFailure(tab: Tab) {
        // Remove failed tab
        featuredArticlesPresenter.removeTab(tab)
    }

    override fun onConnectionAvailable() {
        adapter.onConnectionAvailable()
    }

    override fun onConnectionLost() {
        adapter.onConnectionLost()
    }

    override fun onResume() {
        super.onResume()
        isPageShown = true
        toggleTabsIfRequired()
    }

    override fun onPause() {
        super.onPause()
        isPageShown = false
        toggleTabsIfRequired()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches resultCode against RESULT_OK. Only then is the adapter rebuilt and the tabs
        // reloaded; any other result leaves the pager as it is.
        when (Activity.RESULT_OK) {
            resultCode -> initializePager()
        }
    }

    /**
     * Method used for deeplink selects respective tab
     */
    fun selectTabFromDeeplink(tab: String){
        // Before injection the name is only stored. On a non-latest-news screen onCreate keeps a
        // non-null tabName instead of the default, so the request is applied once tabs render.
        tabName = tab
        if (::featuredArticlesPresenter.isInitialized) {
            selectExploreTab()
        }
    }

    private fun initializePager() {
        // Starts with no pages; real pages arrive through render.
        adapter = ArticlesPagerAdapter(this, emptyList(), this)
        binding.pager.run {
            adapter = this@FeaturedArticlesFragment.adapter
            // Keeps up to five pages alive on each side of the current one.
            offscreenPageLimit = 5
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentTabPosition = position
                    featuredArticlesPresenter.onTabSelected(position)
                }
            })
        }
        // Labels each tab by position from the presenter's list; while that list is empty, tabs
        // stay unlabelled.
        tabMediator = TabLayoutMediator(tabs, binding.pager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            if (featuredArticlesPresenter.getArticlesTabList().isNotEmpty()) {
                tab.text = featuredArticlesPresenter.getArticlesTabList()[position].tabName
                // Only the tab matching the remembered position moves the pager, so the current or
                // restored selection is kept.
                if (position == currentTabPosition) {
                    binding.pager.setCurrentItem(position, false)
                }
            }
        })
        tabMediator.attach()
        featuredArticlesPresenter.loadTabs(isLatestNews)
    }

    private fun selectExploreTab() {
        // Does nothing without a pending name. For example, tabName "free" is mapped to a tab by
        // the presenter, and its index in the tab list picks the TabLayout tab. The name is then
        // cleared so later renders or resumes keep the user's choice.
        tabName?.let {
            val exploreTab = featuredArticlesPresenter.getExploreTabFromId(it)
            tabs.getTabAt(featuredArticlesPresenter.getArticlesTabList().indexOf(exploreTab))?.select()
            tabName = null
        }
    }

    private fun toggleTabsIfRequired() {
        // Skipped before injection because the presenter decides. Tabs are visible only while
        // resumed and allowed by the presenter, and showing them also applies a pending tab.
        if (::featuredArticlesPresenter.isInitialized) {
            if (isPageShown) {
                if (featuredArticlesPresenter.shouldShowTabs) {
                    ViewVisibilityUtils.show(tabs)
                    selectExploreTab()
                } else {
                    ViewVisibilityUtils.hide(tabs)
                }
            } else{
                ViewVisibilityUtils.hide(tabs)
            }
        }
    }

    /**
     * True only when attached and the adapter holds at least one page; reads the adapter built in
     * initializePager.
     */
    val isContentLoaded: Boolean
        get() = isAdded && adapter.itemCount > 0

    /**
     * Builds the fragment's component from the application's component and injects the presenter;
     * this must run before any presenter use.
     */
    fun initializeInjector() = FeaturedArticlesComponentImpl
        .builder()
        .applicationComponent((requireActivity().application as CalnovoApplication).applicationComponent)
        .fragmentModule(FragmentModule(this))
        .featuredArticlesModule(FeaturedArticleModule(this))
        .build()
        .inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()

        // Precedence is the EXPLORE_TAB argument, then "free" for latest news, then the default. A
        // name set before onCreate replaces only the default.
        if (tabName == null && !isLatestNews) {
            tabName = featuredArticlesPresenter.defaultTabId
        } /* Latest news opens the free tab instead of the default explore tab */
        else if(isLatestNews){
            tabName = "free"
        }

        arguments?.let { args ->
            args.getString(EXPLORE_TAB)?.let {
                tabName = it
            }
        }
    }

    companion object {
        const val LATEST_NEWS = "LATEST_NEWS"
        const val EXPLORE_TAB = "EXPLORE_TAB"
        const val EXTRA_TAB_POSITION = "EXTRA_TAB_POSITION"
        const val EXTRA_TAB_NAME = "EXTRA_TAB_NAME"

        /**
         * exploreTab may be null, in which case onCreate finds no EXPLORE_TAB string and keeps its
         * earlier choice.
         */
        fun newInstance(isLatestNews: Boolean, exploreTab: String? = null) = FeaturedArticlesFragment()
            .apply {
                arguments = Bundle().apply {
                    putBoolean(LATEST_NEWS, isLatestNews)
                    putString(EXPLORE_TAB,exploreTab)
                }
            }
    }
}
