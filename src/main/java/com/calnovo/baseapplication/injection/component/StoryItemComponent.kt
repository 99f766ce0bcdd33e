package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.search.SearchStoriesFragment

/**
 * This is a container for all dependency providing methods that belongs to SearchStoriesFragment class.
 */
interface StoryItemComponent {
  /**
   * The parameter name says results fragment, but the type is SearchStoriesFragment.
   */
  fun inject(searchResultsFragment: SearchStoriesFragment)
}
