package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesPageFragment

/**
 * This is a container for all dependency providing methods that belongs to FeaturedArticlesPageFragment
 * class.
 */
interface StoryDetailComponent {
  /**
   * FeaturedArticlesPageFragment is also injectable through StoryPageComponent.
   */
  fun inject(storyDetailActivity: FeaturedArticlesPageFragment)
}
