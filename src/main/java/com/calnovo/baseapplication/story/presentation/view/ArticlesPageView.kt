/*
 * Page contract: reports whether its content has loaded and renders a FeaturedState.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedState

interface ArticlesPageView {
    fun isContentLoaded(): Boolean
    fun render(state: FeaturedState)
}
