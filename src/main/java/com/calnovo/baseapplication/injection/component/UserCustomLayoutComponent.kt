package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton

/**
 * This is a container for all dependency providing methods that belongs to user package custom
 * layouts.
 */
interface UserCustomLayoutComponent {
  /**
   * Fills the button's injectable members before it uses them.
   */
  fun inject(facebookAuthButton: FacebookAuthButton)
}
