package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity

/**
 * This is a container for all dependency providing methods that belongs to ThankYouActivity class.
 */
interface ThankYouComponent {
  /**
   * Fills the activity's injectable members before they are read.
   */
  fun inject(thankYouActivity: ThankYouActivity)
}
