package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity

/**
 * This is a container for all dependency providing methods that belongs to ChangePasswordActivity class.
 */
interface ChangePasswordComponent {
  /**
   * Fills the activity's injectable members before they are read.
   */
  fun inject(changePasswordActivity: ChangePasswordActivity)
}
