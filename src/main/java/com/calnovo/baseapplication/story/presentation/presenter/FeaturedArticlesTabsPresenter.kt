/*
 * Holds the list of explore tabs for the featured-articles screen and renders it through
 * TabsState. loadTabs fetches the tabs from the interactor, and removeTab drops one of them. Both
 * pass through fixTabList, which replaces an empty list with a single free tab. Because of this,
 * shouldShowTabs is false when only that fallback remains.
 */
package com.calnovo.baseapplication.story.presentation.presenter

import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor
import com.calnovo.baseapplication.story.presentation.view.ArticlesStateRenderer
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView
import com.calnovo.baseapplication.story.presentation.view.featured.TabsState
import com.calnovo.baseapplication.tabs.Tab
import f.k.d.c.tasks.TaskManager

class FeaturedArticlesTabsPresenter(
    private val view: ArticlesStateRenderer,
    private val featuredArticlesInteractor: FeaturedArticlesInteractor
) : TaskManager(), FeaturedArticlesView {

    /**
     * setArticlesTabList assigns this directly without passing through fixTabList.
     */
    private var articlesTabList: MutableList<Tab> = mutableListOf()

    // Falls back to the free tab when no tabs are available
    private fun fixTabList(list: List<Tab>) {
        articlesTabList = if (list.isEmpty())
            mutableListOf(featuredArticlesInteractor.getFeaturedArticleTabFromId("free"))
        else list.toMutableList()
    }

    override fun getArticlesTabList() = articlesTabList

    override val defaultTabId: String get() = featuredArticlesInteractor.getDefaultTabId()

    /**
     * A null id falls back to the free tab.
     */
    override fun getExploreTabFromId(id: String?) =
        id?.let { featuredArticlesInteractor.getFeaturedArticleTabFromId(it) }
            ?: featuredArticlesInteractor.getFeaturedArticleTabFromId("free")

    override val shouldShowTabs get() = articlesTabList.size > 1

    override fun loadTabs(isOnline: Boolean) {
        // Empty is rendered before the list is rebuilt, so the view clears its old tabs before
        // Loaded arrives.
        view.render(TabsState.Empty)
        fixTabList(featuredArticlesInteractor.getArticlesTabsList(isOnline))
        view.render(TabsState.Loaded(articlesTabList))
    }

    override fun onTabSelected(position: Int) {
        featuredArticlesInteractor.trackPaginatorPosition(position)
    }

    override fun removeTab(tab: Tab) {
        // Removes the first tab that compares equal; removing the last remaining tab leaves an
        // empty list, which fixTabList then turns into the single free tab.
        articlesTabList.remove(tab)
        fixTabList(articlesTabList)
        view.render(TabsState.Loaded(articlesTabList))
    }

    fun setArticlesTabList(articlesTabList: MutableList<Tab>) {
        this.articlesTabList = articlesTabList
    }
}
