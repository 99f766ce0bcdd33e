package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInView
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabelView

/**
 * This is a container for all dependency providing methods that belongs to user package custom
 * views.
 */
interface UserCustomViewComponent {
  /**
   * These overloads are chosen by the argument's declared type, so pass the concrete view type.
   */
  fun inject(auth0SigInView: Auth0SignInView)
  /**
   * This one fills only the sign-up label view's injectable members.
   */
  fun inject(auth0SignUpLabelView: Auth0SignUpLabelView)
}
