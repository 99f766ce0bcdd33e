package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity

/**
 * This is a container for all dependency providing methods that belongs to BundleThankYouActivity class.
 */
interface BundleThankYouComponent {
  /**
   * Fills the activity's injectable members before they are read.
   */
  fun inject(bundleThankYouActivity: BundleThankYouActivity)
}
