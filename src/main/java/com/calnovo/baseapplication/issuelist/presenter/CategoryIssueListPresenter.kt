/*
 * Adds a language filter and sort handling to a base issue-list presenter for a category's issues.
 * The sort is not stored here: sortType reads and writes the interactor's sorting. applySorting
 * stores the new sort and clears filters if the default sort was chosen. It then refreshes the
 * list and logs an analytics event with the category id and a label for the sort. A filter change
 * only triggers a refresh.
 */
package com.calnovo.baseapplication.issuelist.presenter

import android.app.Application
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor
import com.calnovo.baseapplication.category.domain.sort.IssueSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.DefaultSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.NameSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.RankSort
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.magazine.contract.IssueFilterView
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.issue.model.FilterType
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers

class CategoryIssueListPresenter(
  issueListContract: IssueListView,
  override val filterableIssueListInteractor: CategoryIssueListInteractor,
  application: Application,
  navigator: AppNavigator,
  connectivityServiceConnection: RefreshServiceConnection,
  override val analyticsRepository: EventTracker,
  override val resourcesRepository: ResourceProvider,
  coroutineDispatchers: CoroutineDispatchers,
) : BaseIssueListPresenter(
    issueListContract,
    filterableIssueListInteractor,
    navigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers,
  ),
  IssueFilterView {

  override var filterOptions: List<FilterOption>? = null
  override val listType: String = "Category"

  /**
   * Language is the only filter type offered for this list.
   */
  override val filterTypes: List<FilterType>
    get() = listOf(FilterType.Language)

  /**
   * Clears both the stored options and the interactor's language code, so the next load is
   * unfiltered.
   */
  private fun removeFilters() {
    filterOptions = null
    filterableIssueListInteractor.languageCode = null
  }

  private fun trackActionSortBy(sortType: IssueSort) {
    // A when expression without else must be exhaustive, so adding another IssueSort case stops
    // this compiling until it gets a label.
    val sortBy = when (sortType) {
      NameSort -> "Title A-Z"
      RankSort -> "Most Popular"
      DefaultSort -> "Recommended"
    }

    analyticsRepository.trackEvent(
      eventId = "ActionCategorySortBy",
      params = mapOf(
        Pair("CategoryID", filterableIssueListInteractor.categoryId.toString()),
        Pair("SortBy", sortBy),
      ),
    )
  }

  /**
   * Has no backing field, so the presenter and the interactor cannot hold different sorts.
   */
  var sortType: IssueSort
    get() = filterableIssueListInteractor.sorting
    set(value) {
      filterableIssueListInteractor.sorting = value
    }

  override fun onFilterChanged() {
    refresh()
  }

  fun applySorting(sorting: IssueSort) {
    sortType = sorting
    // Choosing DefaultSort drops any language filter before the refresh. RankSort or NameSort keep
    // the current filter.
    if (sorting is DefaultSort) removeFilters()
    refresh()

    // Logged after refresh is requested; for example, RankSort is sent as "Most Popular".
    trackActionSortBy(sorting)
  }
}
