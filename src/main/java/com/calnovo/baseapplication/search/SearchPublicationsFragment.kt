/*
 * Shows the publication results of a search as one page of the search screen, supplying the base
 * search fragment with its binding, column count, adapter and title strings. Base-class events
 * reach the owning screen through the lambdas, which forward to publicationsCallback and do
 * nothing while it is unset. Item clicks go to the presenter together with two source strings.
 */
package com.calnovo.baseapplication.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.sew.news.R
import com.calnovo.baseapplication.binding.FragmentSearchResultBinding
import com.calnovo.baseapplication.injection.component.SearchPublicationsComponentImpl
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.PublicationsModule
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.ui.issues.adapter.IssueAdapter
import com.calnovo.baseapplication.ui.issues.adapter.BaseListAdapter

class SearchPublicationsFragment : BaseSearchFragment<IssueItem>(), ArticleSearchResultsView {

  /**
   * Set by the owning screen; the lambdas below read it on each call, so a callback set later is
   * still used.
   */
  var publicationsCallback: PublicationsCallback? = null

  override fun attachBinding(
    list: MutableList<FragmentSearchResultBinding>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) {
    FragmentSearchResultBinding.inflate(layoutInflater, container, attachToRoot).apply {
      list.add(this)
    }
  }

  /**
   * Reuses the cached adapter when one exists, so dataSetList only seeds the first one; context!!
   * throws if the fragment is detached.
   */
  override fun getAdapter(dataSetList: List<IssueItem>): BaseListAdapter<IssueItem> =
    adapter ?: IssueAdapter(context!!, dataSetList, this).also { adapter = it }

  override fun onClick(view: View, item: IssueItem, position: Int) {
    presenter.publicationClicked(
      view,
      item,
      getString(R.string.an_value_open_issue_profile_source_screen_publication_search),
      position,
      getString(R.string.an_value_publication)
    )
  }

  override val columns: Int
    get() = resources.getInteger(R.integer.issues_columns)

  override val notifyDataChanged: () -> Unit
    get() = { publicationsCallback?.notifyDataChanged() }

  override val notifyError: () -> Unit
    get() = { publicationsCallback?.showError() }

  override val titleUpdated: (String) -> Unit
    get() = { publicationsCallback?.onPublicationsTitleUpdated(it) }

  @get:StringRes
  override val titleLoadingResId: Int
    get() = R.string.search_results_publications_loading

  @get:StringRes
  override val titleResultsResId: Int
    get() = R.string.search_results_publications

  override fun initializeInjector() =
    SearchPublicationsComponentImpl.builder()
      .applicationComponent(applicationComponent())
      .fragmentModule(FragmentModule(this))
      .searchPublicationsModule(PublicationsModule(this))
      .build()
      .inject(this)

  /**
   * The elvis yields Unit when no callback is set, so the call is then a no-op.
   */
  override fun showArticles() =
    publicationsCallback?.showArticles() ?: Unit

  interface PublicationsCallback {
    fun notifyDataChanged()
    fun showError()
    fun onPublicationsTitleUpdated(title: String)
    fun showArticles()
  }
}
