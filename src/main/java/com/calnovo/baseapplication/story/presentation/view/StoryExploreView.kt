/*
 * Contract for the story explore screen: sets its tab and next page number, loads content, and
 * handles story clicks, cancelled loading and screen tracking.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.baseapplication.tabs.Tab
import f.k.d.c.tasks.Destroyable

interface StoryExploreView : Destroyable {
    fun setArticlesTab(tab: Tab)
    fun setNextPageNum(nextPageNum: Int)
    fun clickOnStoryItem(story: StoryView)
    fun getExploreContent()
    fun getExploreDefaultTab(): Tab
    fun onLoadingCancelled()
    fun trackScreen()
}
