package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity

/**
 * This is a container for all dependency providing methods that belongs to the PaymentSummaryActivity class.
 */
interface PaymentSummaryComponent {
  /**
   * Fills the summary activity's injectable members before they are read.
   */
  fun inject(paymentSummaryActivity: PaymentSummaryActivity)
}
