package com.calnovo.baseapplication.library.presentation.contract

import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView
import f.k.d.c.tasks.Destroyable

/**
 * Presenter for the newsstand list; being Destroyable, it should be destroyed along with its view
 * so that pending work ends.
 */
interface NewsstandPresenter : Destroyable {
  /**
   * Method to be invoked when some swipes the screen
   * to refresh data.
   */
  fun onSwipedToRefresh()

  /**
   * Starts process so it loads the newsstand list into the spinner.
   */
  fun loadNewsstands()

  /**
   * Switches to the given newsstand.
   * @param newsstand represents newsstand to switch to
   */
  fun changeNewsstand(newsstand: NewsstandView)

  /**
   * Method to be invoked when the user wants to
   * explore.
   */
  fun onClickExplore()
}
