package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity

/**
 * This is a container for all dependency providing methods that belongs to PurchaseConfirmationActivity class.
 */
interface PurchaseConfirmationComponent {
  /**
   * Fills the confirmation activity's injectable members before it uses them.
   */
  fun inject(purchaseConfirmationActivity: PurchaseConfirmationActivity)
}
