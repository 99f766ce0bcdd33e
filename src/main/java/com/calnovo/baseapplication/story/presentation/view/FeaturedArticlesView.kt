/*
 * Screen contract for tabbed featured articles: resolves tabs by id, loads local or remote tabs,
 * and handles tab selection and removal.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.baseapplication.tabs.Tab
import f.k.d.c.tasks.Destroyable

interface FeaturedArticlesView : Destroyable {

    val defaultTabId: String

    fun getExploreTabFromId(id: String?): Tab
    fun loadTabs(remoteTabs: Boolean)
    fun onTabSelected(position: Int)
    fun removeTab(tab: Tab)

    fun getArticlesTabList(): List<Tab>
    val shouldShowTabs: Boolean
}
