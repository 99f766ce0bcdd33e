package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity

/**
 * This is a container for all dependency providing methods that belongs to FhLoginActivity class.
 */
internal interface FhLoginComponent {
  /**
   * Fills the login activity's injectable members.
   */
  fun inject(fhLoginActivity: FhLoginActivity)
}
