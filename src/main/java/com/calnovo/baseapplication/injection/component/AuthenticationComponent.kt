package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity

/**
 * This is a container for all dependency providing methods that belongs to AuthenticationActivity class.
 */
interface AuthenticationComponent {
  /**
   * Fills the activity's injectable members before it uses them.
   */
  fun inject(authenticationActivity: AuthenticationActivity)
}
