/*
 * Issue list presenter that adds one thing to the base presenter: a classification value that it
 * forwards to the interactor on every assignment.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import app.coroutine.CoroutineDispatchers
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.domain.PublicationIssueListInteractor
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.navigation.AppNavigator

/**
 * The interactor is kept as a property so the classification setter can reach it; the other
 * arguments go only to the base constructor.
 */
class IssueListPresenter(
    issueListContract: IssueListView,
    private val publicationIssueListInteractor: PublicationIssueListInteractor,
    application: Application,
    navigator: AppNavigator,
    connectivityServiceConnection: RefreshServiceConnection,
    coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract, publicationIssueListInteractor, navigator, application, connectivityServiceConnection, coroutineDispatchers
) {

    /**
     * The initial 0 is never sent to the interactor; the interactor sees a value only after the
     * first assignment.
     */
    var classification: Int = 0
        set(value) {
            // The interactor is updated before the backing field, so if its setter throws,
            // the property keeps its old value.
            publicationIssueListInteractor.classification = value
            field = value
        }
}
