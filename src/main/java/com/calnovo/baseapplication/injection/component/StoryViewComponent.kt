package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesFragment

/**
 * This is a container for all dependency providing methods that belongs to FeaturedArticlesFragment
 * class.
 */
internal interface StoryViewComponent {
  /**
   * Fills the fragment's injectable members before it uses them.
   */
  fun inject(featuredArticlesFragment: FeaturedArticlesFragment)
}
