package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity

/**
 * This is a container for all dependency providing methods that belongs to the splash activity.
 */
interface SplashComponent {
  /**
   * Injects the dependencies into the given activity.
   */
  fun inject(activity: SplashActivity)
}
