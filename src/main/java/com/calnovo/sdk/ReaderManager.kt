/*
 * Opens content for the reader: an article and its preview, an issue at its saved position, an
 * issue at a given PDF page, and an issue at a given text story. All issue opens follow one path.
 * getIssueInformation marks the issue as opened and checks its stored download status, then either
 * reuses stored information or downloads the issue. After that, searchable content is built and
 * the navigator is called. A CalnovoException passes through unchanged, and any other throwable is
 * wrapped in InternalError with its message, or an empty one. Analytics actions are tracked only
 * when an article is opened.
 */
package com.calnovo.sdk

import android.util.SparseArray

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.core.domain.exception.CalnovoErrorType.InternalError
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.interactor.ArticleInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.DownloadStatus
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import java.util.concurrent.CancellationException

/**
 * All collaborators are injected, and the class keeps no mutable state of its own, so calls do not
 * depend on each other's order.
 */
class ReaderManager(
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val articleInteractor: ArticleInteractor,
    private val sdkContentProvider: SdkContentProvider,
    private val contentManager: CalnovoProContent,
    private val calnovoAnalyticsRepository: EventTracker,
    private val searchRepository: ReaderSearchRepository,
    private val sdkNavigator: SdkNavigator
) : CalnovoProReader {

    override suspend fun openArticle(
        issueId: Int,
        articleId: Int,
        listId: String?,
        featured: Boolean,
        info: MeteredPaywallInfo?
    ) {
        try {
            // The third argument tells the interactor whether paywall info was supplied. The
            // returned pair may hold an article, a preview, both or neither, and each non-null
            // side is handled on its own below.
            val articleDataPair = articleInteractor.getArticleData(issueId, articleId, info != null)
            articleDataPair.first?.let { article ->
                article.meteredPaywallEntity?.apply {
                    // The caller's paywall fields overwrite the entity's only when info is given;
                    // with null info the entity keeps the values it already has.
                    if (info != null) {
                        actionCtaText = info.actionCtaText
                        sourceScreen = info.sourceScreen
                    }
                }

                // The featured flag comes from the article itself with paywall false, while the
                // preview branch always sends featured false and paywall true.
                val trackParams =
                    initActionOpenArticleParams(isFeaturedArticle = article.isFeaturedArticle, paywall = false)
                calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_open_article, trackParams)
                // A null listId leaves the article's existing list id in place instead of clearing
                // it.
                if (listId != null) {
                    article.listId = listId
                }
                sdkNavigator.navigateToArticle(article)
            }
            articleDataPair.second?.let { previewArticle ->
                previewArticle.meteredPaywallEntity?.apply {
                    if (info != null) {
                        actionCtaText = info.actionCtaText
                        sourceScreen = info.sourceScreen
                    }
                }
                if (listId != null) {
                    previewArticle.listId = listId
                }
                val trackParams =
                    initActionOpenArticleParams(isFeaturedArticle = false, paywall = true)
                calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_open_article, trackParams)
                sdkNavigator.navigateToPreviewArticle(previewArticle)
            }
        } catch (exception: CalnovoException) {
            // Domain errors are rethrown as they are, so the catch-all below does not wrap them.
            throw exception
        } catch (t: Throwable) {
            // For example, a throwable whose message is null becomes InternalError with an empty
            // message.
            throw InternalError(t.message.orEmpty())
        }
    }

    /**
     * Keys are string resource ids and values are "true" or "false", so a featured article gives
     * featured "true" and paywall "false".
     */
    private fun initActionOpenArticleParams(isFeaturedArticle: Boolean, paywall: Boolean): SparseArray<String> {
        val trackParams = SparseArray<String>()
        trackParams.put(R.string.zsdk_an_param_featured_article, isFeaturedArticle.toString())
        trackParams.put(R.string.zsdk_an_param_paywall, paywall.toString())
        return trackParams
    }

    private fun trackActionOpenArticleParams(isFeaturedArticle: Boolean, paywall: Boolean): SparseArray<String> {
        val trackParams = SparseArray<String>()
        trackParams.put(R.string.zsdk_an_param_featured_article, isFeaturedArticle.toString())
        trackParams.put(R.string.zsdk_an_param_paywall, paywall.toString())
        return trackParams
    }

    override suspend fun openReader(id: Int) {
        try {
            val issueInformation = getIssueInformation(id)
            // Search content is built from the resolved issue's publicationId before navigation
            // starts.
            searchRepository.createSearchableContentFromIssue(id, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (cancellationError: CancellationException) {
            // A cancelled open removes the issue that was being prepared
            contentManager.deleteIssues(listOf(id))
            // A new CancellationException is thrown after the cleanup, so the caller still sees
            // the open as cancelled.
            throw CancellationException()
        } catch (exception: CalnovoException) {
            throw exception
        } catch (t: Throwable) {
            throw InternalError(t.message.orEmpty())
        }
    }

    override suspend fun openReaderByPage(id: Int, pageNumber: Int) {
        try {
            val issueInformation = getIssueInformation(id)
            // The page number is stored one higher than given, so page 0 is stored as lastItemRead
            // 1, while the story index below is stored unchanged.
            issueInformation.lastItemRead = pageNumber.inc()
            issueInformation.lastReaderMode = ReadMode.PDF
            searchRepository.createSearchableContentFromIssue(id, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (cancellationError: CancellationException) {
            contentManager.deleteIssues(listOf(id))
        } catch (exception: CalnovoException) {
            throw exception
        } catch (t: Throwable) {
            throw InternalError(t.message.orEmpty())
        }
    }

    override suspend fun openReaderByStory(id: Int, storyIndex: Int) {
        try {
            val issueInformation = getIssueInformation(id)
            issueInformation.lastItemRead = storyIndex
            issueInformation.lastReaderMode = ReadMode.TEXT
            searchRepository.createSearchableContentFromIssue(id, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (cancellationError: CancellationException) {
            contentManager.deleteIssues(listOf(id))
        } catch (exception: CalnovoException) {
            throw exception
        } catch (t: Throwable) {
            throw InternalError(t.message.orEmpty())
        }
    }

    private suspend fun getIssueInformation(issueId: Int): IssueInformation {
        // The last-opened time is updated before the status check, so it changes even when the
        // open goes on to fail or to download.
        sdkContentProvider.updateLastTimeOpened(issueId)
        val downloadStatus = sdkContentProvider.getDownloadStatus(issueId)
        // A null status means there is no stored record for the issue, so a download is started.
        return if (downloadStatus == null) {
            startIssueDownload(issueId)
        } else {
            // Status is stored as an enum ordinal, so reordering DownloadStatus would change which
            // stored values match here.
            if (downloadStatus == DownloadStatus.DOWNLOADED.ordinal ||
                downloadStatus == DownloadStatus.DOWNLOADING.ordinal
            ) {
                // An issue marked downloaded or downloading that has no stored information falls
                // back to a fresh download.
                sdkContentProvider.getIssueInformation(issueId)
                    ?: startIssueDownload(issueId)
            } else if (downloadStatus == DownloadStatus.NOT_ALLOWED.ordinal) {
                // NOT_ALLOWED stops the open with MobileDataDownloadNotAllowed, and no download is
                // attempted.
                throw MobileDataDownloadNotAllowed()
            } else {
                // Any other stored status starts the download again.
                startIssueDownload(issueId)
            }
        }
    }

    /**
     * The request is built from the issue id, and the call suspends until downloadIssue returns
     * the issue information.
     */
    private suspend fun startIssueDownload(issueId: Int): IssueInformation {
        val request = issueDownloaderInteractor.getDownloadIssueRequest(issueId)
        return issueDownloaderInteractor.downloadIssue(request)
    }

    override suspend fun openArticle(url: String, title: String, source: String) {
        // This overload skips analytics and error wrapping and passes the url, title and source to
        // the navigator as given.
        sdkNavigator.navigateToExternalArticle(url, title, source)
    }
}
