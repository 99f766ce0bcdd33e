/*
 * Declares what the featured-articles screen needs: loading paged article lists for a tab, turning
 * configured tab ids into tabs, and sending its analytics events.
 */
package com.calnovo.baseapplication.featuredarticles.interactor

import com.calnovo.baseapplication.tabs.FeaturedArticlesTab
import com.calnovo.baseapplication.tabs.Tab
import com.calnovo.services.model.response.ArticleItemDto

/**
 * Defines the contract to be followed by FeaturedArticlesInteractorImpl
 */
interface FeaturedArticlesInteractor {
    /**
     * This suspends while the articles request runs, so callers must call it from a coroutine.
     */
    suspend fun getArticlesContent(tab: Tab, page: Int, pageSize: Int): List<ArticleItemDto>
    fun trackScreen(screenId: String)
    fun trackPaginatorPosition(position: Int)
    fun getDefaultTabId(): String
    fun getFeaturedArticleTabFromId(id: String): FeaturedArticlesTab
    fun getArticlesTabsList(showAllLatestNews: Boolean): List<Tab>
    fun trackClickOnLatestNewsArticle(articleName: String)
    fun trackLatestNewsScreen()
}
