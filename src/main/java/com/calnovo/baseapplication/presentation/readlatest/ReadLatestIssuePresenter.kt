/*
 * Opens the reader for a chosen issue and maps failures to error states on the view.
 * navigateToReadLatestIssue shows loading, then hands runTask the openReader call, success and
 * error callbacks, and the dispatchers. Success hides loading and the view, and every error first
 * hides loading.
 */
package com.calnovo.baseapplication.presentation.readlatest

import app.coroutine.CoroutineDispatchers
import com.calnovo.baseapplication.base.presentation.view.ErrorDisplayView
import com.calnovo.baseapplication.base.presentation.view.HomeNavigationView
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.gigya.util.isMobileDataNotAllowedError
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.navigation.AppNavigator
import f.k.d.c.tasks.TaskManager

class ReadLatestIssuePresenter(
    private val view: ErrorDisplayView,
    private val navigator: AppNavigator,
    private val calnovoSdkInteractor: IssueReader,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), HomeNavigationView {

    override fun navigateToReadLatestIssue(issueDetailView: IssueDetailView) {

        view.showLoading()

        runTask(
            block = { calnovoSdkInteractor.openReader(issueDetailView.publicationId, issueDetailView.issueId) },
            onSuccess = { view.hideLoading(); view.hide() },
            onError = {
                view.hideLoading()
                if (isMobileDataNotAllowedError(it)) {
                    // A refusal to download over mobile data is checked first and reported with
                    // the publication and issue ids; all other errors go to handleReaderException.
                    view.showForbiddenDownloadError(issueDetailView.publicationId, issueDetailView.issueId)
                } else {
                    handleReaderException(it)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    private fun handleReaderException(throwable: Throwable) {
        // Network errors get the network state; anything else, including unrecognised throwables,
        // gets the unexpected-error state.
        if (throwable.isNetworkError()) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }

    override fun navigateToBackHome() {
        navigator.navigateToHome()
    }
}
