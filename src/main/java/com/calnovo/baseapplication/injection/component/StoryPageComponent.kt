package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesPageFragment

/**
 * This is a container for all dependency providing methods that belongs to FeaturedArticlesPageFragment class.
 */
interface StoryPageComponent {
  /**
   * This takes the same fragment type as StoryDetailComponent, so either component can inject it.
   */
  fun inject(storyPageFragment: FeaturedArticlesPageFragment)
}
