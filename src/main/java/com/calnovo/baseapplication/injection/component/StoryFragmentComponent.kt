package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.search.SearchPublicationsFragment

/**
 * This is a container for all dependency providing methods that belongs to SearchPublicationsFragment class.
 */
interface StoryFragmentComponent {
  /**
   * Fills the fragment's injectable members before they are read.
   */
  fun inject(searchPublicationsFragment: SearchPublicationsFragment)
}
