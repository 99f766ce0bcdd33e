/*
 * Presents the issue list of one campaign on top of BaseIssueListPresenter, which gets the view,
 * interactor, navigator, application, refresh connection and dispatchers. Through IssueFilterView
 * it adds filtering: it names language and category as the filter types and refreshes the list
 * whenever the filter changes.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.FilterableIssueListInteractor
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.issue.model.FilterType
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.magazine.contract.IssueFilterView
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider

class CampaignIssueListPresenter(
    issueListContract: IssueListView,
    override val filterableIssueListInteractor: FilterableIssueListInteractor,
    application: Application,
    private val navigator: AppNavigator,
    connectivityServiceConnection: RefreshServiceConnection,
    override val analyticsRepository: EventTracker,
    override val resourcesRepository: ResourceProvider,
    coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    filterableIssueListInteractor,
    navigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
), IssueFilterView {

    override val listType: String = "Campaign"
    override var filterOptions: List<FilterOption>? = null
    /**
     * This is a getter, so each read builds a fresh list, with language before category.
     */
    override val filterTypes: List<FilterType>
        get() = listOf(FilterType.Language, FilterType.Category)

    override fun navigateToIssueDetail(view: Any, issue: IssueItem, sourceScreen: String) {
        // campaignCode is read from the interactor when the issue is opened, so the bundle carries
        // whatever campaign the interactor holds then, along with the issue and the source screen.
        navigator.navigateToIssueDetailWithinCampaign(
            view, BundleBuilder(
                "EXTRA_ISSUE_VIEW" to issue,
                "EXTRA_CAMPAIGN_CODE" to filterableIssueListInteractor.campaignCode,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    override fun onFilterChanged() {
        // No filtering is done here; each change just calls the inherited refresh.
        refresh()
    }

}
