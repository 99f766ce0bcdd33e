package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity

/**
 * This is a container for all dependency providing methods that belongs to the AddPaymentMethodActivity class.
 */
interface AddPaymentMethodComponent {
  /**
   * Fills the injectable members of the given activity; call it before the activity uses any of
   * them.
   */
  fun inject(addPaymentMethodActivity: AddPaymentMethodActivity)
}
