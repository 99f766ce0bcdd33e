package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity

/**
 * This is a container for all dependency providing methods that belongs to Auth0AuthenticationActivity class.
 */
interface Auth0AuthenticationComponent {
  /**
   * Fills the injectable members of the activity before it uses them.
   */
  fun inject(auth0AuthenticationActivity: Auth0AuthenticationActivity)
}
