package com.calnovo.baseapplication.search

import f.k.d.c.tasks.Destroyable

/**
 * Presenter for the search results container; its work is released through Destroyable.
 */
interface SearchResultsPresenter : Destroyable {
  /**
   * Configures the search results screens; [configured] is invoked once they are set up.
   */
  fun configureScreen(configured: () -> Unit)
  /**
   * Called each time a child tab reports that its data changed.
   */
  fun onResultsShown()
}
