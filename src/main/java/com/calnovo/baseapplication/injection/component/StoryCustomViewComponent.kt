package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.search.view.SearchContainerFragment

/**
 * This is a container for all dependency providing methods that belongs to SearchContainerFragment
 * class.
 */
interface StoryCustomViewComponent {
  /**
   * Fills the container fragment's injectable members before it uses them.
   */
  fun inject(fragment: SearchContainerFragment)
}
