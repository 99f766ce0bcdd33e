/*
 * Hosts the search results screen, splitting results into a publications page and a stories page
 * shown in a tabbed view pager. Every search goes through performSearch, fed by arguments,
 * restored state or a regained connection; before any child page exists, the presenter's
 * configureScreen runs first and its callback forwards the query. Child pages report back through
 * the two callback interfaces to retitle tabs, switch pages or show the no-results state. The
 * query and child fragments are saved in instance state and restored in onActivityCreated.
 */
package com.calnovo.baseapplication.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.sew.news.R
import com.calnovo.baseapplication.binding.FragmentSearchBinding
import com.calnovo.baseapplication.ui.util.putFragmentSafe
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.injection.component.SearchResultsComponent
import com.calnovo.baseapplication.injection.factory.SearchModule
import com.calnovo.baseapplication.ui.issues.adapter.ContentPagerAdapter
import com.calnovo.baseapplication.search.SearchPublicationsFragment.PublicationsCallback
import com.calnovo.baseapplication.search.SearchStoriesFragment.StoriesCallback
import javax.inject.Inject
import app.analytics.Analytics
import f.k.d.c.ui.hide
import f.k.d.c.ui.isHidden
import androidx.core.view.isVisible
import f.k.d.c.ui.show

const val ARG_SEARCH_QUERY = "search_query"
private const val KEY_PUBLICATIONS = "publications"
private const val KEY_STORIES = "stories"
private const val KEY_VISIBLE_TAB_POSITION = "tab_position"

/**
 * Tab indexes match the page order built in showViewPager when both pages are shown; getTabAt
 * returns null for a missing index, so the title update is then skipped.
 */
private const val PUBLICATIONS_POSITION = 0
private const val STORIES_POSITION = 1


fun newInstanceOfSearchResultsFragment(
  searchQuery: String
): SearchResultsFragment =
  SearchResultsFragment().apply {
    arguments = Bundle().apply {
      putString(ARG_SEARCH_QUERY, searchQuery)
    }
  }

class SearchResultsFragment : BaseBindingFragment<FragmentSearchBinding>(), NetworkChangeListener,
  SearchResultsView2, PublicationsCallback, StoriesCallback {

  @Inject
  override lateinit var presenter: SearchResultsPresenter

  private var publicationsFragment: SearchPublicationsFragment? = null
  private var storiesFragment: SearchStoriesFragment? = null

  private var searchString: String = ""

  private fun initializeInjector() =
    SearchResultsComponent.builder()
      .searchResultsModule(SearchModule(this))
      .applicationComponent(applicationComponent())
      .build()
      .inject(this)

  /**
   * True once either child exists, whether created in showResultsViewPager or restored from saved
   * state.
   */
  private val screenIsInitialized: Boolean
    get() = publicationsFragment != null || storiesFragment != null

  /**
   * Rebuilds the pager after searching so its pages match the children that exist.
   */
  private fun sendSearchQueryToChildren(query: String) {
    publicationsFragment?.performSearch(query)
    storiesFragment?.performSearch(query)
    showViewPager(publicationsFragment != null, storiesFragment != null)
  }

  /**
   * Creates fresh children with the current query and a loading title, replacing earlier ones for
   * each true flag.
   */
  private fun showResultsViewPager(showPublications: Boolean, showStories: Boolean) {
    if (showPublications) {
      publicationsFragment =
        newInstanceOfSearchPublicationsFragment(
          searchString,
          getString(R.string.search_results_publications_loading)
        )
    }
    if (showStories) {
      storiesFragment =
        newInstanceOfSearchStoriesFragment(
          searchString,
          getString(R.string.search_results_stories_loading)
        )
    }
    showViewPager(showPublications, showStories)
  }

  private fun showViewPager(showPublications: Boolean, showStories: Boolean) {
    publicationsFragment?.publicationsCallback = this
    storiesFragment?.storiesCallback = this
    // Pages are chosen by the flags: (true, false) gives one page, so the size check below hides
    // the tab strip.
    val fragments: List<BaseSearchFragment<*>?> = when {
      showPublications && !showStories -> arrayListOf(publicationsFragment)
      !showPublications && showStories -> arrayListOf<BaseSearchFragment<*>?>(storiesFragment)
      showPublications && showStories ->
        arrayListOf<BaseSearchFragment<*>?>(publicationsFragment, storiesFragment)
      else -> arrayListOf()
    }
    binding.tabLayout.visibility = if (fragments.size <= 1) View.GONE else View.VISIBLE
    // The cast throws if a chosen slot is still null, so a flag may be true only when its fragment
    // exists.
    binding.viewPager.adapter =
      ContentPagerAdapter(childFragmentManager, fragments.map { it as BaseSearchFragment<*> })
    binding.tabLayout.setupWithViewPager(binding.viewPager)
  }

  private fun trackActionSearch(keyword: String) {
    val eventsMap = hashMapOf<String, String>()
    eventsMap[getString(R.string.an_param_keyword)] = keyword
    Analytics.logEvent(getString(R.string.an_action_search_results), eventsMap)
  }

  override fun attachBinding(
    list: MutableList<FragmentSearchBinding>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) {
    // Injection happens during binding setup, so presenter is usable only after this has run.
    initializeInjector()
    FragmentSearchBinding.inflate(layoutInflater, container, attachToRoot).apply {
      list.add(this)
    }
  }

  override val publicationResults: Int
    get() = publicationsFragment?.getResultsCount() ?: 0

  override val storiesResults: Int
    get() = storiesFragment?.getResultsCount() ?: 0

  /**
   * Does nothing before any child exists.
   */
  fun hideFragment() {
    if (screenIsInitialized) {
      publicationsFragment?.hideEmptyView()
      storiesFragment?.hideEmptyView()
    }
  }

  override fun notifyDataChanged() {
    presenter.onResultsShown()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    if (savedInstanceState != null) {
      // Restored state must hold the query, or !! throws.
      searchString = savedInstanceState.getString(ARG_SEARCH_QUERY)!!
      // Either child may come back null, and screenIsInitialized then follows what was restored.
      publicationsFragment = childFragmentManager.getFragment(savedInstanceState, KEY_PUBLICATIONS)
        as SearchPublicationsFragment?
      storiesFragment = childFragmentManager.getFragment(savedInstanceState, KEY_STORIES)
        as SearchStoriesFragment?
      performSearch(searchString)
    } else {
      // Casting a null String? to String throws, so the arguments must hold a query.
      performSearch(arguments?.getString(ARG_SEARCH_QUERY) as String)
    }
  }

  override fun onConnectionAvailable() {
    // Before any accepted search searchString is empty, so performSearch returns early.
    performSearch(searchString)
  }

  override fun onConnectionLost() = Unit

  override fun onPublicationsTitleUpdated(title: String) {
    binding.tabLayout.getTabAt(PUBLICATIONS_POSITION)?.text = title
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(KEY_VISIBLE_TAB_POSITION, binding.viewPager.currentItem)
    outState.putString(ARG_SEARCH_QUERY, searchString)
    // The keys match those read back in onActivityCreated.
    childFragmentManager.putFragmentSafe(outState, KEY_PUBLICATIONS, publicationsFragment)
    childFragmentManager.putFragmentSafe(outState, KEY_STORIES, storiesFragment)
  }

  override fun onStoriesTitleUpdated(title: String) {
    binding.tabLayout.getTabAt(STORIES_POSITION)?.text = title
  }

  fun performSearch(query: String?) {
    // The container is shown even when the query is rejected below.
    binding.searchContainer.show()
    // Length is checked before trimming: "a" returns here, while "ab" and " a" proceed.
    if (query == null || query.length < 2) {
      return
    }
    // Puts the query into the activity's search view without submitting it.
    activity?.findViewById<SearchView>(R.id.top_searchview)?.setQuery(query, false)
    searchString = query.trim()
    trackActionSearch(searchString)
    if (screenIsInitialized) {
      // Children get the untrimmed query, while searchString and the analytics event get the
      // trimmed one.
      sendSearchQueryToChildren(query)
    } else {
      // First search: the presenter sets up the pages, then the lambda sends the query to
      // whichever children exist.
      presenter.configureScreen { sendSearchQueryToChildren(query) }
    }
  }

  override fun showAllScreens() = showResultsViewPager(true, true)

  override fun showArticles() {
    // Index 1 is the stories page only when both pages are shown.
    binding.viewPager.currentItem = STORIES_POSITION
  }

  override fun showError() = showNoResultsFound()

  override fun showNoResultsFound() {
    withBinding {
      val tabLayout = this.tabLayout
      // Acts only when the tab strip is visible, so repeated calls leave the swipe setting as it
      // is.
      if (tabLayout.isVisible) {
        tabLayout.hide()
        viewPager.setSwipeable(false)
      }
    }
  }

  override fun showOnlyArticles() = showResultsViewPager(false, true)

  override fun showOnlyPublications() = showResultsViewPager(true, false)

  override fun showResultsFound() {
    withBinding {
      val tabLayout = this.tabLayout
      if (tabLayout.isHidden) {
        tabLayout.show()
        viewPager.setSwipeable(true)
      }
    }
  }

  fun updateSearchQuery(searchQuery: String) {
    // Only updates the arguments; no search runs until performSearch is called.
    arguments?.putString(ARG_SEARCH_QUERY, searchQuery)
  }
}
