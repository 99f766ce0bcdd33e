package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesFragment2

/**
 * This is a container for all dependency providing methods that belongs to FeaturedArticlesFragment2
 * class.
 */
interface StoryDetailComponent {
  /**
   * FeaturedArticlesFragment2 is also injectable through StoryPageComponent.
   */
  fun inject(storyDetailActivity: FeaturedArticlesFragment2)
}
