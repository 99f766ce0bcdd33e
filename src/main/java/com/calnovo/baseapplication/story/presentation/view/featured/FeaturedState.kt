/*
 * Sealed set of states for the featured articles page, so a when over it can cover every case.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.tabs.StoryView

sealed class FeaturedState {
    /**
     * Empty is a singleton object because it carries no data.
     */
    object Empty : FeaturedState()

    data class Content(
        val featuredArticles: List<StoryView>
    ) : FeaturedState()

    data class Error(
        val errorType: NavigationEvent,
        val isContentLoaded: Boolean
    ) : FeaturedState()

    /**
     * Unlike Error, this state is tied to one StoryView rather than to the whole page.
     */
    data class GetStoryError(val storyView: StoryView, val errorType: NavigationEvent) :
        FeaturedState()

    data class Loaded(
        val isBlocking: Boolean
    ) : FeaturedState()

    /**
     * Loading and Loaded both carry isBlocking, so the flag is set at the start of a load and
     * again at its end.
     */
    data class Loading(val isBlocking: Boolean) : FeaturedState()
}
