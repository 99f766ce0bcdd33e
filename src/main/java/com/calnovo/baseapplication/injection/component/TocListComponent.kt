package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity

/**
 * This is a container for all dependency providing methods that belongs to the TocListActivity
 * class.
 */
interface TocListComponent {
  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: TocListActivity)
}
