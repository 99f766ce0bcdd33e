/*
 * Drives TocListPresenter with an interactor and reader that throw a chosen exception. A view
 * proxy records every call into one list. The load failures show that an ApiError reaches the view
 * as an unexpected error and a NetworkError as a network error. Opening a story that may not be
 * downloaded on mobile data shows the forbidden-download error, and the click is tracked after it.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.coroutine.CoroutineDispatchers
import app.sharing.model.ShareOrigin
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor
import com.calnovo.baseapplication.magazine.contract.TocListView
import com.calnovo.core.domain.exception.CalnovoErrorType
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The table of contents of an issue: a refused or failed load and a story that cannot be opened
 * each tell the view what went wrong, and the story click is tracked either way.
 */
class TocListPresenterTest {
    private val calls = mutableListOf<String>()

    /**
     * Records each view call as its name followed by its argument list, and returns null for all
     * of them.
     */
    private val view = Proxy.newProxyInstance(TocListView::class.java.classLoader, arrayOf(TocListView::class.java)) { _, method, args ->
        calls += "${method.name}${args.orEmpty().toList()}"
        null
    } as TocListView

    private fun presenter(failure: Exception) = TocListPresenter(view,
        object : TocListInteractor by fake("trackClick" to { a -> calls += "trackClick$a" }) {
            // Every TOC load throws the failure this presenter was built with.
            override suspend fun getIssueTocInformationList(issueId: Int) = throw failure
        },
        object : IssueReader by fake() {
            // Opening an article throws the same failure.
            override suspend fun openArticle(issueId: Int, articleId: Int, shareOrigin: ShareOrigin, issueTitle: String,
                                             ctaSource: String, author: String) = throw failure
        },
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        fake("getFormattedString" to { _ -> "toc" }))

    @Test
    fun failuresReachTheViewByKindAndTheStoryClickIsTrackedAnyway() {
        // An ApiError with code 403 is the first failure and a NetworkError the second; each ends
        // with hideLoading before its error call.
        presenter(CalnovoErrorType.ApiError(403, "refused")).getIssueTocInformationList(40)
        presenter(CalnovoErrorType.NetworkError()).getIssueTocInformationList(40)
        assertEquals(listOf("showLoading[false]", "hideLoading[]", "onUnexpectedError[]",
            "showLoading[false]", "hideLoading[]", "onNetworkError[]"), calls)
        calls.clear()
        // Opens story 7 of issue 40 in publication 4 from the Recent list at position 2, with toc
        // as the third-to-last value.
        presenter(CalnovoErrorType.MobileDataDownloadNotAllowed()).openStory(4, 40, 7, "Recent", 2, "toc")
        // The error names publication 4 and issue 40, and trackClick still comes after it with all
        // six arguments.
        assertEquals(listOf("showProgressLoading[]", "hideProgressLoading[]", "showForbiddenDownloadError[4, 40]",
            "trackClick[4, 40, 7, Recent, 2, toc]"), calls)
    }
}
