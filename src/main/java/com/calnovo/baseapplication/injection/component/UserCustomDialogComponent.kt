package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignUpLabelView

/**
 * This is a container for all dependency providing methods that belongs to the Zenith sign-in and
 * sign-up views.
 */
interface UserCustomDialogComponent {
  /**
   * The three overloads are selected by the declared view type.
   */
  fun inject(zenithSignInLabelView: ZenithSignInLabelView)
  /**
   * Fills only the sign-up label view's injectable members.
   */
  fun inject(zenithSignUpLabelView: ZenithSignUpLabelView)
  /**
   * Fills the sign-in view's injectable members before it uses them.
   */
  fun inject(zenithSignInView: ZenithSignInView)
}
