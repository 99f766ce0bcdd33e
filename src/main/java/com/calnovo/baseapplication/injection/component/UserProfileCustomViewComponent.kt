package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInView

/**
 * This is a container for all dependency providing methods that belongs to FacebookSignInView
 * and FacebookPartialSignInView classes.
 */
interface UserProfileCustomViewComponent {
	/**
	 * The overload is chosen by the declared view type.
	 */
	fun inject(facebookSignInView: FacebookSignInView)
  /**
   * Fills the partial sign-in view's injectable members.
   */
  fun inject(facebookPartialSignInView: FacebookPartialSignInView)
}
