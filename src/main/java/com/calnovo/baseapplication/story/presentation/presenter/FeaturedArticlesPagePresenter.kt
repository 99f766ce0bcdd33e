/*
 * Drives one page of featured articles: it requests article pages from the interactor, converts
 * them, and pushes FeaturedState values to the view. It also opens a tapped story, either inside
 * its related issue or as an external URL. articlesTab must be set through setArticlesTab before
 * content is loaded or an issue article is opened. nextPageNum is shared paging state: a
 * successful non-empty load advances it, and latest-news mode stops after the first page. Failures
 * are split into network errors, which carry NavigationEvent.Forward, and all other errors, which
 * carry Back.
 */
package com.calnovo.baseapplication.story.presentation.presenter

import android.util.SparseArray
import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider
import app.sharing.model.ShareOrigin
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView
import com.calnovo.baseapplication.story.presentation.view.StoryExploreView
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedState
import com.calnovo.baseapplication.story.presentation.view.featured.NavigationEvent
import com.calnovo.baseapplication.tabs.FeaturedArticlesTab
import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.baseapplication.tabs.Tab
import com.calnovo.baseapplication.tabs.tabNameToExploreTab
import com.calnovo.services.model.response.ArticleItemDto
import f.k.d.c.tasks.TaskManager

class FeaturedArticlesPagePresenter(
    private val view: ArticlesPageView,
    private val featuredArticlesInteractor: FeaturedArticlesInteractor,
    private val calnovoSdkInteractor: IssueReader,
    private val isLatestNews: Boolean,
    private val resources: ResourceProvider,
    private val newsstandsConverter: NewsstandsConverter,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val calnovoAnalyticsRepository: EventTracker
) : TaskManager(), StoryExploreView {

    /**
     * lateinit, so getArticlesTab and any caller of it throw UninitializedPropertyAccessException
     * until setArticlesTab has run.
     */
    private lateinit var articlesTab: Tab

    /**
     * 1-based number of the next page to request; setNextPageNum can overwrite it, for example to
     * restore paging.
     */
    private var nextPageNum = 1

    private fun hideProgress() {
        view.render(FeaturedState.Loaded(false))
    }

    private fun onStoryRequestError(storyView: StoryView, error: Throwable) {
        // Network failures map to Forward and every other failure maps to Back, the same split
        // showError uses for list loading.
        if (error.isNetworkError())
            view.render(FeaturedState.GetStoryError(storyView, NavigationEvent.Forward))
        else
            view.render(FeaturedState.GetStoryError(storyView, NavigationEvent.Back))
    }

    private fun openExternalUrl(title: String, storyView: StoryView) {
        view.render(FeaturedState.Loading(true))
        // Loading(true) is cleared with Loaded(true) on both success and error, so the error state
        // is rendered after the spinner is gone.
        runTask({
            calnovoSdkInteractor.openExternalArticle(title, storyView.storyUrl, storyView.author)
        }, onSuccess = {
            view.render(FeaturedState.Loaded(true))
        }, onError = {
            view.render(FeaturedState.Loaded(true))
            onStoryRequestError(storyView, it)
        },
            dispatchers = coroutineDispatchers)
    }

    private fun openFeaturedArticle(issueId: Int, storyView: StoryView) {
        view.render(FeaturedState.Loading(true))
        // Tracking runs before the task starts, so the open event is logged even when opening the
        // article fails.
        trackActionOpenExploreArticle(storyView)
        runTask({
            calnovoSdkInteractor.openArticle(
                issueId,
                storyView.id,
                ShareOrigin.EXPLORE,
                getArticlesTab().tabName.tabNameToExploreTab(),
                ctaSource = getMeteredPaywallSourceScreen())
        }, onSuccess = {
            view.render(FeaturedState.Loaded(true))
        }, onError = {
            view.render(FeaturedState.Loaded(true))
            onStoryRequestError(storyView, it)
        },
            dispatchers = coroutineDispatchers)
    }

    private fun showError(error: Throwable) {
        if (error.isNetworkError())
            view.render(FeaturedState.Error(NavigationEvent.Forward, view.isContentLoaded()))
        else
            view.render(FeaturedState.Error(NavigationEvent.Back, view.isContentLoaded()))
    }

    private fun showProgress() {
        view.render(FeaturedState.Loading(false))
    }

    private fun showResultsInView(list: List<ArticleItemDto>) {
        val articlesList = newsstandsConverter.transformFeaturedArticlesList(list)
        // Runs before nextPageNum is incremented, so it still holds the number of the page just
        // fetched; an empty page 1 renders Empty, while an empty page 3 renders Content with an
        // empty list.
        if (articlesList.isEmpty() && nextPageNum == 1)
            view.render(FeaturedState.Empty)
        else
            view.render(FeaturedState.Content(articlesList))
    }

    override fun clickOnStoryItem(storyView: StoryView) {
        featuredArticlesInteractor.trackClickOnLatestNewsArticle(storyView.title)
        // openFeaturedArticle returns Unit, so the run block after the elvis executes only when
        // relatedIssue is null.
        storyView.relatedIssue?.let { relatedIssue ->
            openFeaturedArticle(relatedIssue.issueId, storyView)
        } ?: kotlin.run {
            openExternalUrl(storyView.title, storyView)
        }
    }

    fun getArticlesTab() = articlesTab

    override fun getExploreContent() {
        // Latest news is loaded as a single page only
        if (isLatestNews && nextPageNum > 1)
            return
        showProgress()
        runTask(
            {
                // Every request asks for a fixed page size of 40.
                featuredArticlesInteractor.getArticlesContent(getArticlesTab(), nextPageNum,
                    40
                )
            },
            onSuccess = {
                showResultsInView(it)
                hideProgress()
                if (it.isNotEmpty())
                    ++nextPageNum
            },
            onError = {
                showError(it)
                hideProgress()
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun getExploreDefaultTab(): Tab {
        return featuredArticlesInteractor.getFeaturedArticleTabFromId("free")
    }

    fun getMeteredPaywallSourceScreen(): String {
        // Falls back to the storefront source when the tab is unset, is not a FeaturedArticlesTab,
        // or has a null listCode; any unlisted code maps to the free source.
        return when ((if (this::articlesTab.isInitialized) articlesTab as? FeaturedArticlesTab else null)?.listCode ?: "") {
            "" -> resources.getFormattedString(R.string.an_param_article_counter_cta_source_storefront)
            "trending_articles" -> resources.getFormattedString(
                R.string.an_param_article_counter_cta_source_explore_trending)
            "most_read_articles" -> resources.getFormattedString(
                R.string.an_param_article_counter_cta_source_explore_most_read)
            else -> resources.getFormattedString(
                R.string.an_param_article_counter_cta_source_explore_free)
        }
    }

    fun getNextPageNum() = nextPageNum

    override fun onLoadingCancelled() {
        // Cancelling a load delegates to TaskManager's onDestroy.
        onDestroy()
    }

    override fun setArticlesTab(articlesTab: Tab) {
        this.articlesTab = articlesTab
    }

    override fun setNextPageNum(nextPageNum: Int) {
        this.nextPageNum = nextPageNum
    }

    fun trackActionOpenExploreArticle(storyView: StoryView) {
        // Keys are string resource IDs; with a null relatedIssue, the nullable toString calls
        // below store the text "null".
        val params = SparseArray<String>()
        params.put(
            R.string.zsdk_an_param_publication_id, storyView.relatedIssue?.publicationId.toString())
        params.put(
            R.string.zsdk_an_param_issue_id, storyView.relatedIssue?.issueId.toString())
        params.put(
            R.string.zsdk_an_param_article_id, storyView.id.toString())
        params.put(
            R.string.zsdk_an_param_article_name, storyView.title)
        params.put(
            R.string.zsdk_an_param_publication_name, storyView.publicationName)
        params.put(
            R.string.an_param_list_id, getMeteredPaywallSourceScreen())
        calnovoAnalyticsRepository.trackAction(R.string.an_action_open_explore_article, params)
    }

    override fun trackScreen() {
        // Latest news has its own screen event; every other list reports the fixed screen name.
        if (isLatestNews)
            featuredArticlesInteractor.trackLatestNewsScreen()
        else
            featuredArticlesInteractor.trackScreen("storefront_list_08")
    }
}
