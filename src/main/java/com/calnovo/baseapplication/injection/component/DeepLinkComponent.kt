package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.deeplink.DeepLinkActivity

/**
 * Component that provides injection context for [DeepLinkActivity]'s views.
 */
interface DeepLinkComponent {
  /**
   * Injects the dependencies in the given [DeepLinkActivity].
   *
   * @param deepLinkActivity to be injected.
   */
  fun inject(deepLinkActivity: DeepLinkActivity)
}
