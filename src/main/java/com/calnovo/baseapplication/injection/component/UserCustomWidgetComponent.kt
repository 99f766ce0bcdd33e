package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInLabel
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignUpLabel

/**
 * This is a container for all dependency providing methods that belongs to user package custom
 * widgets.
 */
interface UserCustomWidgetComponent {
  /**
   * The three overloads are picked by the argument's declared type, so pass the concrete widget.
   */
  fun inject(gigyaSignInLabel: GigyaSignInLabel)
  /**
   * Fills only the sign-up label's injectable members.
   */
  fun inject(gigyaSignUpLabel: GigyaSignUpLabel)
  /**
   * Fills the button's injectable members before it uses them.
   */
  fun inject(gigyaSignInButton: GigyaSignInButton)
}
