package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity

/**
 * This is a container for all dependency providing methods that belongs to FreeTrialActivity class.
 */
interface FreeTrialComponent {
  /**
   * Fills the activity's injectable members before it uses them.
   */
  fun inject(freeTrialActivity: FreeTrialActivity)
}
