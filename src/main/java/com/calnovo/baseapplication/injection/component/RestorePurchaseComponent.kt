package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity

/**
 * This is a container for all dependency providing methods that belongs to RestorePurchaseActivity
 * class.
 */
interface RestorePurchaseComponent {
  /**
   * Fills the activity's injectable members before it uses them.
   */
  fun inject(restorePurchaseActivity: RestorePurchaseActivity)
}
