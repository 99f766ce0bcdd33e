/*
 * Issue list presenter for recommendations. It keeps the base list logic, sets its own pageLimit
 * and maxIssuesCount, and adds a tracking call for clicks on recommended items.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import app.coroutine.CoroutineDispatchers
import app.core.common.presentation.tasks.runTask
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.navigation.AppNavigator

class RecommendationsIssueListPresenter(
    private val recommendationsInteractor: RecommendationInteractor,
    view: IssueListView,
    navigator: AppNavigator,
    application: Application,
    private val coroutineDispatchers: CoroutineDispatchers,
    connectivityServiceConnection: RefreshServiceConnection
) : BaseIssueListPresenter(
    issueListContract = view,
    baseIssueListInteractor = recommendationsInteractor,
    navigator = navigator,
    application = application,
    connectivityServiceConnection = connectivityServiceConnection,
    coroutineDispatchers = coroutineDispatchers
) {

    /**
     * This runs after the base constructor, so these values replace any the base set for this
     * instance.
     */
    init {
        pageLimit = 25
        maxIssuesCount = 100
    }

    /**
     * The parameters are renamed on the way: scenarioId is passed as categoryId and
     * recommendationId as issueId.
     */
    fun recClickEvent(
        scenarioId: String,
        publicationId: Int,
        recommendationId: String
    ) {
        // Only the block and the dispatchers are passed, so nothing here reacts to the outcome of
        // the tracking call.
        runTask(
            block = {
                recommendationsInteractor.trackRecClickEvent(
                    categoryId = scenarioId,
                    publicationId = publicationId,
                    issueId = recommendationId
                )
            },
            dispatchers = coroutineDispatchers
        )
    }
}
