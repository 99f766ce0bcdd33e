package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity

/**
 * Component that provides injection context for [HomeActivity]'s views.
 */
interface HomeComponent {
  /**
   * Injects the dependencies in the given [HomeActivity].
   *
   * @param activity to be injected.
   */
  fun inject(activity: HomeActivity)
}
