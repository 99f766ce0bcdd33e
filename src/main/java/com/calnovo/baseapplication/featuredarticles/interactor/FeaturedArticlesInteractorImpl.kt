/*
 * Turns configured explore list ids into tabs, fetches their article pages through the articles
 * API and sends analytics for screens, tab switches, clicks and pagination. Ids resolve through a
 * fixed map built once from string resources, and any unknown id lands on the free tab. Featured
 * tabs are fetched for the current newsstand issue using the tab's list code, while the
 * latest-news tab uses its own path.
 */
package com.calnovo.baseapplication.featuredarticles.interactor

import android.util.SparseArray
import app.network.api.ArticlesApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.library.store.LibraryIssueStore
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.tabs.FeaturedArticlesTab
import com.calnovo.baseapplication.tabs.LatestNewsTab
import com.calnovo.baseapplication.tabs.Tab
import com.calnovo.services.model.response.ArticleItemDto

/**
 * Implementation of [FeaturedArticlesInteractor]
 */
class FeaturedArticlesInteractorImpl(
    private val articlesService: ArticlesApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val calnovoAnalyticsRepository: EventTracker,
    private val configurationRepository: ConfigurationRepository,
    resourcesRepository: ResourceProvider
) : FeaturedArticlesInteractor {

    /**
     * Keys are the ids used in configuration, and values hold the display title and the list code
     * sent to the API. The free key is always present, which is what lets the !! in
     * getFeaturedArticleTabFromId hold.
     */
    private var featuredArticlesTabMap: Map<String, FeaturedArticlesTab> = hashMapOf(Pair(
        ARTICLE_FILTER_MOST_READ,
        FeaturedArticlesTab(
            resourcesRepository.getFormattedString(R.string.explore_tab_most_read),
            ARTICLE_FILTER_MOST_READ_DTO
        )
    ), Pair(
        ARTICLE_FILTER_TRENDING,
        FeaturedArticlesTab(
            resourcesRepository.getFormattedString(R.string.explore_tab_trending),
            ARTICLE_FILTER_TRENDING_DTO
        )
    ), Pair(
        ARTICLE_FILTER_FREE,
        FeaturedArticlesTab(
            resourcesRepository.getFormattedString(R.string.explore_tab_free),
            ARTICLE_FILTER_FREE_DTO
        )
    ))

    private fun trackPagination(page: Int) {
        // Only pages after the first are tracked. With FIRST_PAGE_PLUS_ONE at 1, page 1 sends
        // nothing and page 2 sends an event with "2".
        if (page > FIRST_PAGE_PLUS_ONE) {
            val params = SparseArray<String>(1)
            params.put(R.string.an_param_pagination_number, page.toString())
            calnovoAnalyticsRepository.trackAction(R.string.an_action_explore_pagination, params)
        }
    }

    /**
     * The when has no else branch, so it must cover every Tab subtype. The latest-news branch
     * passes no issue id or page and does no pagination tracking.
     */
    override suspend fun getArticlesContent(tab: Tab, page: Int, pageSize: Int): List<ArticleItemDto> = when (tab) {
        is LatestNewsTab -> articlesService.getArticlesContent(tab.path, pageSize = pageSize)
        is FeaturedArticlesTab -> {
            // The current newsstand is looked up on every call, so each page uses whichever issue
            // is current when that page is requested.
            val issueId = newsstandsDatabaseRepository.getCurrentNewsstand().id
            getArticlesForIssueOnPage(
                issueId,
                tab.listCode,
                page,
                pageSize
            )
        }
    }

    private suspend fun getArticlesForIssueOnPage(issueId: Int, listCode: String, page: Int, pageSize: Int): List<ArticleItemDto> {
        // Tracking runs before the request, so a page is counted even if the fetch then throws.
        trackPagination(page)
        return articlesService.getArticlesContent(
            configurationRepository.getLatestNewsUrl(),
            issueId,
            listCode,
            page,
            pageSize
        )
    }

    /**
     * Unknown ids all collapse to the free tab, so distinct removes the repeats. For example,
     * [most_read, x, free] gives most read, then free.
     */
    override fun getArticlesTabsList(showAllLatestNews: Boolean): List<Tab> =
        if (showAllLatestNews)
            listOf(LatestNewsTab(configurationRepository.getLatestNewsUrl()))
        else configurationRepository.getExploreLists().map { getFeaturedArticleTabFromId(it) }.distinct()

    override fun getDefaultTabId(): String {
        val freeTabId = ARTICLE_FILTER_FREE
        val freeTabIndex = 0
        return with(configurationRepository) {
            val ids = getExploreLists()
            when {
                // The first configured id is the default, unless a latest-news tab exists or the
                // list is empty; in those cases the free id is used.
                hasLatestNewsTab() || ids.isEmpty() -> freeTabId
                else -> ids[freeTabIndex]
            }
        }
    }

    // Unknown ids fall back to the free tab
    override fun getFeaturedArticleTabFromId(id: String): FeaturedArticlesTab =
        featuredArticlesTabMap[id] ?: featuredArticlesTabMap[ARTICLE_FILTER_FREE]!!

    override fun trackClickOnLatestNewsArticle(articleName: String) {
        val params = SparseArray<String>(1)
        params.put(R.string.an_param_latest_news_article_name, articleName)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_latest_news_article_card, params)
    }

    override fun trackLatestNewsScreen() {
        calnovoAnalyticsRepository.trackScreen(R.string.an_explore, R.string.an_screen_latest_news)
    }

    override fun trackPaginatorPosition(position: Int) {
        // A position past the configured list gives null from getOrNull and, like any unrecognised
        // id, falls through to the free source.
        val articleCounterCtaSourceRedId = when (configurationRepository.getExploreLists().getOrNull(position)) {
            ARTICLE_FILTER_MOST_READ -> R.string.an_param_article_counter_cta_source_explore_most_read
            ARTICLE_FILTER_TRENDING -> R.string.an_param_article_counter_cta_source_explore_trending
            else -> R.string.an_param_article_counter_cta_source_explore_free
        }
        val params = SparseArray<String>(1)
        // The list id parameter is the analytics event name for that resource, not the raw
        // configuration id.
        params.put(R.string.an_param_list_id, calnovoAnalyticsRepository.getEventName(articleCounterCtaSourceRedId))
        calnovoAnalyticsRepository.trackAction(R.string.an_action_open_explore_tab, params)
    }

    override fun trackScreen(screenId: String) {
        val params = SparseArray<String>(1)
        params.put(R.string.an_param_list_id, screenId)
        calnovoAnalyticsRepository.trackScreen(
            R.string.an_explore,
            R.string.an_explore_screen,
            params
        )
    }
}

private const val ARTICLE_FILTER_MOST_READ = "most_read"
private const val ARTICLE_FILTER_TRENDING = "trending"
private const val ARTICLE_FILTER_FREE = "free"
private const val ARTICLE_FILTER_MOST_READ_DTO = "most_read_articles"
private const val ARTICLE_FILTER_TRENDING_DTO = "trending_articles"
private const val ARTICLE_FILTER_FREE_DTO = "storefront_list_08"
private const val FIRST_PAGE_PLUS_ONE = 1
