package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.activity.AycrStartReadingActivity

/**
 * This is a container for all dependency providing methods that belongs to AycrStartReadingActivity
 * class.
 */
internal interface AycrStartReadingComponent {
  /**
   * Fills the activity's injectable members before they are read.
   */
  fun inject(aycrStartReadingActivity: AycrStartReadingActivity)
}
