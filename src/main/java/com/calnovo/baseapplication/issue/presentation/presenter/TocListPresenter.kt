/*
 * Loads an issue's table of contents and opens articles from it, driving a TocListView through its
 * loading and error states. Each request runs through the inherited runTask with the injected
 * dispatchers, and its success or error callback updates the view. Loading indicators are shown
 * before the task and hidden in both callbacks, so neither outcome leaves them on screen. Table of
 * contents errors go through handleError, while errors from opening an article are matched against
 * CalnovoErrorType cases inline.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider
import app.sharing.model.ShareOrigin
import com.sew.news.R
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor
import com.calnovo.baseapplication.magazine.contract.TocListView
import com.calnovo.baseapplication.magazine.contract.TocPresenter2
import com.calnovo.core.data.model.handleError
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import f.k.d.c.tasks.TaskManager

class TocListPresenter(
    private val view: TocListView,
    private val tocListInteractor: TocListInteractor,
    private val calnovoSdkInteractor: IssueReader,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers,
    private val resources: ResourceProvider,
) : TaskManager(), TocPresenter2 {

    override fun getIssueTocInformationList(issueId: Int) {
        view.showLoading()
        runTask({
            tocListInteractor.getIssueTocInformationList(issueId)
        }, onSuccess = {
            view.showTocList(it)
            view.hideLoading()
        }, onError = {
            view.hideLoading()
            handleError(it)
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    /**
     * Only a CalnovoException is split by kind: a forbidden result ignores both of its arguments
     * and shows the unexpected error, as does any other Throwable.
     */
    private fun handleError(it: Throwable) {
        if (it is CalnovoException) {
            it.handleError(onForbidden = { _, _ -> view.onUnexpectedError() }, onGeneric = view::onUnexpectedError, onNetwork = view::onNetworkError)
        } else {
            view.onUnexpectedError()
        }
    }

    override fun openStory(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        listName: String,
        position: Int,
        sourceScreen: String,
    ) {
        view.showProgressLoading()
        runTask({
            calnovoSdkInteractor.openArticle(
                issueId,
                articleId,
                ShareOrigin.TOC,
                ctaSource = resources.getFormattedString(R.string.an_param_article_counter_cta_source_explore_issue_toc)
            )
        }, onSuccess = {
            view.hideProgressLoading()
        }, onError = {
            view.hideProgressLoading()
            if (it is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                // This case passes the publication and issue ids so the view can offer a
                // download-specific message; network errors and everything else use the generic
                // view handlers.
                view.showForbiddenDownloadError(publicationId, issueId)
            } else if (it is CalnovoErrorType.NetworkError) {
                view.onNetworkError()
            } else {
                view.onUnexpectedError()
            }
        }, dispatchers = calnovoCoroutineDispatchers)
        // This call sits outside the task callbacks, so the click is tracked on every openStory
        // call, whatever the outcome of opening the article.
        tocListInteractor.trackClick(publicationId, issueId, articleId, listName, position, sourceScreen)
    }

    override fun trackScreen(publicationId: Int, issueId: Int) {
        tocListInteractor.trackScreen(publicationId, issueId)
    }

}
