package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity

/**
 * This is a container for all dependency providing methods that belongs to InternationalStoresActivity class.
 */
interface InternationalStoresComponent2 {
  /**
   * Fills the stores activity's injectable members before they are read.
   */
  fun inject(activity: InternationalStoresActivity)
}
