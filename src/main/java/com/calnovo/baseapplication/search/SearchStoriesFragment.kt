/*
 * Shows story search results on top of BaseSearchFragment by supplying the stories' title strings,
 * column count, list adapter, injection and click handling. The result lambdas it overrides
 * forward to an optional StoriesCallback set by the host, and with no callback set they do
 * nothing. Item clicks go to the presenter as article openings.
 */
package com.calnovo.baseapplication.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sew.news.R
import com.calnovo.baseapplication.binding.FragmentSearchResultBinding
import com.calnovo.baseapplication.injection.component.DaggerSearchStoriesComponent
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.SearchStoriesModule
import com.calnovo.baseapplication.ui.issues.adapter.BaseListAdapter
import com.calnovo.baseapplication.ui.issues.adapter.StoryAdapter
import com.calnovo.baseapplication.tabs.StoryView

class SearchStoriesFragment : BaseSearchFragment<StoryView>() {

    var storiesCallback: StoriesCallback? = null

    override val titleResultsResId: Int
        get() = R.string.search_results_stories

    override val titleLoadingResId: Int
        get() = R.string.search_results_stories_loading

    override val columns: Int
        get() = resources.getInteger(R.integer.stories_columns)

    /**
     * Each read of these getters builds a new lambda, but storiesCallback is looked up only when
     * the lambda runs, so a callback set later is still reached.
     */
    override val notifyDataChanged: () -> Unit
        get() = { storiesCallback?.notifyDataChanged() }

    override val notifyError: () -> Unit
        get() = { storiesCallback?.showError() }

    override val titleUpdated: (String) -> Unit
        get() = { titleResult -> storiesCallback?.onStoriesTitleUpdated(titleResult) }

    override fun attachBinding(
        bindings: MutableList<FragmentSearchResultBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ) {
        bindings.add(FragmentSearchResultBinding.inflate(inflater, container, attachToContainer))
    }

    override fun getAdapter(dataSetList: List<StoryView>): BaseListAdapter<StoryView> {
        // Creates the adapter once; later calls return the existing one and ignore dataSetList,
        // and activity!! throws if the fragment is not attached.
        if (adapter == null) {
            adapter = StoryAdapter(activity!!, dataSetList, this)
        }
        return adapter as BaseListAdapter<StoryView>
    }

    override fun initializeInjector() {
        DaggerSearchStoriesComponent.builder()
            .applicationComponent(applicationComponent())
            .fragmentModule(FragmentModule(this))
            .searchStoriesModule(SearchStoriesModule(this))
            .build()
            .inject(this)
    }

    /**
     * Passes the item, the search-screen source label, its position and the content-type label to
     * the presenter.
     */
    override fun onClick(view: View, item: StoryView, position: Int) = presenter.articleClicked(
        item, getString(
            R.string.an_value_open_issue_profile_source_screen_article_search
        ), position, getString(R.string.an_value_article)
    )

    // Receives result updates from the stories search.
    interface StoriesCallback {
        fun notifyDataChanged()
        fun onStoriesTitleUpdated(titleResult: String)
        fun showError()
    }
}
