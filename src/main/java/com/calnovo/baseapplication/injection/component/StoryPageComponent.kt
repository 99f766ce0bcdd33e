package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesFragment2

/**
 * This is a container for all dependency providing methods that belongs to FeaturedArticlesFragment2 class.
 */
interface StoryPageComponent {
  /**
   * This takes the same fragment type as StoryDetailComponent, so either component can inject it.
   */
  fun inject(storyPageFragment: FeaturedArticlesFragment2)
}
