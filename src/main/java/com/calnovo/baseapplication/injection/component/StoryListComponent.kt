package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.search.SearchResultsFragment

/**
 * This is a container for all dependency providing methods that belongs to SearchResultsFragment
 * class.
 */
interface StoryListComponent {
  /**
   * Fills the results fragment's injectable members.
   */
  fun inject(searchResultsFragment: SearchResultsFragment)
}
