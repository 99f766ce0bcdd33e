/*
 * Deletes the followed publications the user has selected in the issue list, and puts the list
 * back if the deletion fails. Before calling the inherited deletion, the presenter takes three
 * snapshots of the inherited dataSet: an unselected copy of every issue, and the ids and names of
 * the selected issues. It then runs the interactor call through runTask on the injected
 * dispatchers. On success it sets an OK result and confirms the deleted names. On failure it
 * restores the copy in both issueList and the view, then hands the error to handleException.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import app.coroutine.CoroutineDispatchers
import com.calnovo.baseapplication.domain.IssueListProvider
import com.calnovo.baseapplication.followitem.FollowItemInteractor
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.model.ResourceType
import com.calnovo.baseapplication.navigation.AppNavigator

class FollowedItemsListPresenter(
        private val issueListContract: IssueListView,
        private val baseIssueListInteractor: IssueListProvider,
        private val followItemInteractor: FollowItemInteractor,
        application: Application,
        navigator: AppNavigator,
        connectivityServiceConnection: RefreshServiceConnection,
        private val coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(issueListContract, baseIssueListInteractor,
        navigator, application, connectivityServiceConnection, coroutineDispatchers) {

    override fun deleteSelectedFollowed() {
        // Unselected snapshot of the current list, restored if the deletion fails
        val copyIssueList = dataSet.map { it.copy(isSelected = false) }.toMutableList()
        // Ids and names are read before the super call so they match the selection the user
        // confirmed. A selected issue with a null followItemId or publicationName adds an empty
        // string, so both lists keep the same length and order.
        val followItemsToDeleteIds = dataSet.filter { issue -> issue.isSelected }
                .map { issue -> issue.followItemId ?: "" }
        val followItemsToDeleteNames = dataSet.filter { issue -> issue.isSelected }
                .map { issue -> issue.publicationName ?: "" }
        super.deleteSelectedFollowed()

        // The deletion is tagged as a publication resource carrying the view's sourceScreen.
        runTask({
            followItemInteractor.deleteFollowItem(followItemsToDeleteIds,
                    ResourceType.PublicationResource(sourceScreen = issueListContract.sourceScreen))
        }, onSuccess = {
            issueListContract.setResultOk()
            issueListContract.showDeletedConfirmationMessage(followItemsToDeleteNames)
        }, onError = { throwable ->
            issueList = copyIssueList
            issueListContract.showData(copyIssueList)
            handleException(throwable)
        }, dispatchers = coroutineDispatchers)
    }

}
